// Stand-in for the platform's Product bean: a ware as the cart and the product page see it.
package com.weltetia.common.entity;

import java.io.Serializable;

public class Product extends com.weltetia.sdk.platform.lib.entity.product.AwareInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private int num;
    private String name;
    private String imageUrl;
    private String imageUrlSmall;
    private String jdPrice;
    private String hasComment;
    private String hasDiscuss;
    private String orderId;
    private SourceEntity sourceEntity;
    public String wareColor;
    public String wareSize;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The large and the small image address. */
    public void setImage(String imageUrl, String imageUrlSmall) {
        this.imageUrl = imageUrl;
        this.imageUrlSmall = imageUrlSmall;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJdPrice() {
        return jdPrice;
    }

    public void setJdPrice(String jdPrice) {
        this.jdPrice = jdPrice;
    }

    public void setHasComment(String hasComment) {
        this.hasComment = hasComment;
    }

    public void setHasDiscuss(String hasDiscuss) {
        this.hasDiscuss = hasDiscuss;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public SourceEntity getSourceEntity() {
        return sourceEntity;
    }

    public void setSourceEntity(SourceEntity sourceEntity) {
        this.sourceEntity = sourceEntity;
    }
}
