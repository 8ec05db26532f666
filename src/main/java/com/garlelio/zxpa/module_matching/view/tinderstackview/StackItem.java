package com.garlelio.zxpa.module_matching.view.tinderstackview;

/**
 * 标记接口，由 TinderStackAdapter 实现
 */
public interface StackItem {
}
