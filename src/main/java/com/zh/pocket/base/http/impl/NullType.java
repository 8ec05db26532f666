package com.zh.pocket.base.http.impl;

/**
 * The data of an answer that carries none.
 */
public class NullType {
}
