package orderservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the shop's order service (the server behind the order center's function ids).
 * It answers in-process, from a JSON data file named by the system property "ordercenter.data"
 * (default: stubs/data/orders.json, relative to the working directory).
 *
 * The file holds record collections ("orders", and any other named by a function) and, under
 * "functions", one entry per function id: its rule and its answer document. Rules:
 * - "document" (default): the entry's "byOrderId" document for the order id asked, else its
 *   "answer"; an order id that is neither a key of "byOrderId" nor a stored record is an error.
 * - "list": the records of the tab (the entry's "states", or the request's "state"), one page
 *   ("page" from 1, "pagesize"), put into the answer under "listKey", the total under "countKey".
 * - "search": like "list", over the records whose id or a ware name contains the "keyword".
 * - "delete": removes the record asked; "update": merges the entry's "set" into it. Both answer
 *   the entry's "answer", or an error when the id is unknown.
 * A list answers only the record asked when the request carries an order id. An entry's "states"
 * may also map the request's "state" to a list of states ("states": {"1": ["wait4Payment"]}).
 * A list without a page size param has the entry's "defaultSize" (else 10) records a page.
 * A list entry's "filters" ({"param": "field"}) keeps the records whose field the request's list
 * param holds; an absent or empty list keeps all.
 * In any answer, a string "$order" is replaced by the record asked, "$order.path" by that value of it,
 * "$param.name" by that request parameter, and "{host}" inside a string by the request's host.
 * An unknown function id answers an error code.
 */
public class OrderService {
    public static final String DATA_PROPERTY = "ordercenter.data";
    private static final String DEFAULT_DATA = "stubs/data/orders.json";

    private static OrderService instance;

    private final JSONObject data;
    private final JSONObject schema;
    private final JSONObject functions;
    /** Host of the request being answered. */
    private String host;
    /** The parameters of each function id's latest request, which tests read. */
    private final JSONObject sent = new JSONObject();

    private OrderService(JSONObject data) {
        this.data = data;
        JSONObject s = data.getJSONObject("schema");
        this.schema = s != null ? s : new JSONObject();
        JSONObject f = data.getJSONObject("functions");
        this.functions = f != null ? f : new JSONObject();
    }

    public static synchronized OrderService getInstance() {
        if (instance == null) {
            instance = new OrderService(load());
        }
        return instance;
    }

    /** Drops the stored state; the next call reloads the data file (tests use it). */
    public static synchronized void reset() {
        instance = null;
    }

    /** The parameters of the latest request of the function id, or null when none came. */
    public synchronized JSONObject sent(String functionId) {
        return sent.getJSONObject(functionId);
    }

    private static JSONObject load() {
        String path = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        File file = new File(path);
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return JSON.parseObject(text, Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("order data file not readable: " + file.getAbsolutePath()
                    + " (set -D" + DATA_PROPERTY + "=...)", e);
        }
    }

    /** Answers one request: its host, function id and JSON body parameters, as JSON text. */
    public synchronized String call(String host, String functionId, String jsonParams) {
        JSONObject params = jsonParams == null ? null : JSON.parseObject(jsonParams);
        if (params == null) {
            params = new JSONObject();
        }
        sent.put(functionId, params);
        this.host = host;
        JSONObject function = functionId == null ? null : functions.getJSONObject(functionId);
        if (function == null) {
            return error("unknown functionId: " + functionId);
        }
        String rule = function.getString("rule");
        if (rule == null || "document".equals(rule)) {
            return document(function, params);
        } else if ("list".equals(rule)) {
            return list(function, params, null);
        } else if ("search".equals(rule)) {
            String keyword = params.getString(function.getString("keywordParam") != null
                    ? function.getString("keywordParam") : "keyword");
            return list(function, params, keyword == null ? "" : keyword);
        } else if ("delete".equals(rule) || "update".equals(rule)) {
            return change(function, params, "delete".equals(rule));
        }
        return error("unknown rule " + rule + " of functionId: " + functionId);
    }

    private String document(JSONObject function, JSONObject params) {
        String id = params.getString(idParam(function));
        JSONObject record = find(function, id);
        JSONObject byOrderId = function.getJSONObject("byOrderId");
        Object answer = function.get("answer");
        if (byOrderId != null && id != null && id.length() > 0) {
            if (byOrderId.containsKey(id)) {
                answer = byOrderId.get(id);
            } else if (record == null) {
                return error("order not found: " + id);
            }
        }
        if (answer == null) {
            return error("no answer for this order: " + id);
        }
        return JSON.toJSONString(fill(copy(answer), record, params));
    }

    private String list(JSONObject function, JSONObject params, String keyword) {
        JSONArray records = collection(function);
        Object statesValue = function.get("states");
        String state = params.getString("state");
        JSONArray states = null;
        if (statesValue instanceof JSONArray) {
            states = (JSONArray) statesValue;
        } else if (statesValue instanceof JSONObject && state != null) {
            states = ((JSONObject) statesValue).getJSONArray(state);
        } else if (state != null && state.length() > 0) {
            states = new JSONArray();
            states.add(state);
        }
        String id = params.getString(idParam(function));
        String stateKey = key("state", "tabState");
        JSONArray matched = new JSONArray();
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (states != null && !states.isEmpty() && !states.contains(record.get(stateKey))) {
                continue;
            }
            if (id != null && id.length() > 0 && !id.equals(record.getString(idKey(function)))) {
                continue;
            }
            if (keyword != null && !matches(function, record, keyword)) {
                continue;
            }
            if (!filtered(function, params, record)) {
                continue;
            }
            matched.add(record);
        }
        int page = intParam(params, function.getString("pageParam"), "page", 1);
        int size = intParam(params, function.getString("sizeParam"), "pagesize",
                function.getIntValue("defaultSize") > 0 ? function.getIntValue("defaultSize") : 10);
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        JSONArray pageList = new JSONArray();
        for (int i = (page - 1) * size; i < matched.size() && i < page * size; i++) {
            pageList.add(fill(copy(matched.get(i)), null, params));
        }
        Object template = function.get("answer");
        JSONObject answer = template instanceof JSONObject ? (JSONObject) fill(copy(template), null, params)
                : new JSONObject(true);
        // "listKey" may name several places (a JSON array) where callers of one function read the list
        Object listKeys = function.get("listKey") != null ? function.get("listKey") : "orderList";
        for (Object listKey : listKeys instanceof JSONArray ? (JSONArray) listKeys : java.util.Collections.singletonList(listKeys)) {
            putPath(answer, String.valueOf(listKey), pageList);
        }
        if (function.getString("countKey") != null) {
            putPath(answer, function.getString("countKey"), matched.size());
        }
        return JSON.toJSONString(answer);
    }

    private String change(JSONObject function, JSONObject params, boolean delete) {
        String id = params.getString(idParam(function));
        JSONObject record = find(function, id);
        if (record == null) {
            return error("order not found: " + id);
        }
        if (delete) {
            collection(function).remove(record);
        } else {
            JSONObject set = function.getJSONObject("set");
            if (set != null) {
                for (Map.Entry<String, Object> entry : set.entrySet()) {
                    record.put(entry.getKey(), copy(entry.getValue()));
                }
            }
        }
        Object answer = function.get("answer");
        return JSON.toJSONString(fill(copy(answer != null ? answer : new JSONObject()), record, params));
    }

    private boolean matches(JSONObject function, JSONObject record, String keyword) {
        String id = record.getString(idKey(function));
        if (id != null && id.contains(keyword)) {
            return true;
        }
        Object wares = getPath(record, key("wares", "wareInfoList"));
        if (wares instanceof JSONArray) {
            String nameKey = key("wareName", "wname");
            for (Object ware : (JSONArray) wares) {
                if (ware instanceof JSONObject) {
                    String name = ((JSONObject) ware).getString(nameKey);
                    if (name != null && name.contains(keyword)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean filtered(JSONObject function, JSONObject params, JSONObject record) {
        JSONObject filters = function.getJSONObject("filters");
        if (filters == null) {
            return true;
        }
        for (String param : filters.keySet()) {
            JSONArray wanted = params.getJSONArray(param);
            if (wanted != null && !wanted.isEmpty() && !wanted.contains(getPath(record, filters.getString(param)))) {
                return false;
            }
        }
        return true;
    }

    private JSONArray collection(JSONObject function) {
        String name = function.getString("collection") != null ? function.getString("collection") : "orders";
        JSONArray records = data.getJSONArray(name);
        if (records == null) {
            records = new JSONArray();
            data.put(name, records);
        }
        return records;
    }

    private JSONObject find(JSONObject function, String id) {
        if (id == null) {
            return null;
        }
        JSONArray records = collection(function);
        String idKey = idKey(function);
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (id.equals(record.getString(idKey))) {
                return record;
            }
        }
        return null;
    }

    private String idParam(JSONObject function) {
        String p = function.getString("idParam");
        return p != null ? p : key("orderId", "orderId");
    }

    private String idKey(JSONObject function) {
        String k = function.getString("idKey");
        return k != null ? k : key("orderId", "orderId");
    }

    private String key(String name, String def) {
        String k = schema.getString(name);
        return k != null ? k : def;
    }

    private static int intParam(JSONObject params, String name, String def, int value) {
        String v = params.getString(name != null ? name : def);
        try {
            return v == null ? value : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private String error(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", key("errorCode", "1"));
        answer.put("errorMsg", message);
        return JSON.toJSONString(answer);
    }

    /** Replaces "$order", "$order.path", "$param.name" and "{host}" in strings, recursively. */
    private Object fill(Object value, JSONObject record, JSONObject params) {
        if (value instanceof String) {
            String s = ((String) value).replace("{host}", String.valueOf(host));
            if (s.equals("$order")) {
                return record == null ? null : fill(copy(record), null, params);
            } else if (s.startsWith("$order.")) {
                return record == null ? null : fill(copy(getPath(record, s.substring(7))), null, params);
            } else if (s.startsWith("$param.")) {
                return params.get(s.substring(7));
            }
            return s;
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<Map.Entry<String, Object>> it = object.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                Object filled = fill(entry.getValue(), record, params);
                if (filled == null) {
                    it.remove();
                } else {
                    entry.setValue(filled);
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, fill(array.get(i), record, params));
            }
        }
        return value;
    }

    private static Object getPath(JSONObject object, String path) {
        Object current = object;
        for (String part : path.split("\\.")) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).get(part);
            } else if (current instanceof JSONArray) {
                try {
                    current = ((JSONArray) current).get(Integer.parseInt(part));
                } catch (RuntimeException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return current;
    }

    private static void putPath(JSONObject object, String path, Object value) {
        String[] parts = path.split("\\.");
        JSONObject current = object;
        for (int i = 0; i < parts.length - 1; i++) {
            JSONObject next = current.getJSONObject(parts[i]);
            if (next == null) {
                next = new JSONObject(true);
                current.put(parts[i], next);
            }
            current = next;
        }
        current.put(parts[parts.length - 1], value);
    }

    private static Object copy(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JSON.parse(JSON.toJSONString(value), Feature.OrderedField);
        }
        return value;
    }
}
