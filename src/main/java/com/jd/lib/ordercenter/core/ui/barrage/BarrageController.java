/*
 * Tracks through a paused flag whether barrages may be added, and clears the view on pause or
 * destroy. It also keeps a static pool of up to 10 finished text views shared by every controller,
 * and posts user barrages to the order host asynchronously.
 */
package com.jd.lib.ordercenter.core.ui.barrage;

import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.ui.barrage.view.BarrageTextView;
import com.jd.lib.ordercenter.core.ui.barrage.view.IBarrageView;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayDeque;

/**
 * 弹幕的控制：开启/暂停/恢复/销毁，发送用户的弹幕，回收滚出屏幕的弹幕控件
 */
public class BarrageController {

    /** 发送弹幕的接口 */
    public static final String FUNCTION_SEND = "sendBarrage";
    private static final int MAX_POOL = 10;
    /**
     * Static, so obtainTextView and recycle share one pool across all controllers; every access
     * locks on the deque.
     */
    private static final ArrayDeque<BarrageTextView> TEXT_VIEW_POOL = new ArrayDeque<>();

    private final IBarrageView view;
    /**
     * Starts true, so nothing is added until start or resume runs.
     */
    private boolean paused = true;

    public BarrageController(IBarrageView view) {
        this.view = view;
    }

    /** 复用一个滚完的弹幕控件；没有时为 null */
    public static BarrageTextView obtainTextView() {
        synchronized (TEXT_VIEW_POOL) {
            return TEXT_VIEW_POOL.poll();
        }
    }

    public static void recycle(BarrageTextView textView) {
        synchronized (TEXT_VIEW_POOL) {
            // A null view or a full pool drops the view; it is not otherwise reset here.
            if (textView != null && TEXT_VIEW_POOL.size() < MAX_POOL) {
                TEXT_VIEW_POOL.offer(textView);
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        paused = false;
    }

    public void resume() {
        paused = false;
    }

    /** 关闭/暂停：停止加新弹幕，清掉正在滚动的 */
    public void pause() {
        paused = true;
        view.clearBarrages();
    }

    /**
     * Also empties the shared pool, which affects views recycled by other controllers too.
     */
    public void destroy() {
        paused = true;
        view.clearBarrages();
        synchronized (TEXT_VIEW_POOL) {
            TEXT_VIEW_POOL.clear();
        }
    }

    /**
     * Does not check paused. The five arguments become JSON params of the sendBarrage call on the
     * async pool.
     */
    public void sendMessage(String orderId, int sceneType, int sceneId, String content, String displayFloor) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(OrderHelper.getOrderHost());
        setting.setFunctionId(FUNCTION_SEND);
        setting.putJsonParam("orderId", orderId);
        setting.putJsonParam("sceneType", sceneType);
        setting.putJsonParam("sceneId", sceneId);
        setting.putJsonParam("content", content);
        setting.putJsonParam("displayFloor", displayFloor);
        setting.setUseFastJsonParser(true);
        setting.setEffect(0);
        // All three callbacks are empty, so the caller learns nothing of success or failure.
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
            }

            @Override
            public void onError(HttpError error) {
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }
}
