package com.jd.lib.ordercenter.neworderdetail.builder;

import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;

import java.util.List;

/**
 * 通用的Floor构建扩展器接口
 * 
 * 用于构建具有包含和被包含关系的楼层结构
 */
public interface FloorExpander {
    
    /**
     * 从父模板构建模板列表
     * 
     * @param parentTemplate 父模板（包含构建子楼层所需的数据）
     * @return 模板列表
     */
    List<BaseOrderDetailTemplate> expandTemplate(BaseOrderDetailTemplate parentTemplate);
}
