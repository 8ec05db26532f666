/*
 * Empty Serializable base class whose fixed serialVersionUID pins its serialized form.
 */
package com.example.fansonlib.a;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 407724677531788876L;
}
