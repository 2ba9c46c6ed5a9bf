/*
 * Integer codes for events that screens send and answer between each other, one distinct value per
 * action.
 */
package com.telvorix.aidrawmerchant.eventbus;

/**
 * 响应和回传通信的Event
 */
public interface LoopBackEventType {
    int TO_CLOSE_DRAWER_ACTION = 0x1; //关闭抽屉
    int ADD_SERVICE_POINT_ACTION = 0x2; //添加服务点
    int GIVE_BATCH_ACTION = 0x3; //批量派发
    int REFRESH_REVIEW_PHOTO_ACTION = 0x4; //刷新预览图
    int CREATE_ORDER_ACTION = 0x5; //发单
    
}
