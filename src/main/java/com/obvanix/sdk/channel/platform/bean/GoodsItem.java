package com.obvanix.sdk.channel.platform.bean;

/**
 * 商品信息
 */
public class GoodsItem {
}
