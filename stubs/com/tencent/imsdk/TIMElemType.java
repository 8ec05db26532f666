/* Stand-in for Tencent IM 4.x (see TIMElem): the kinds of message element the app reads. */
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Image, Sound, Face, SNSTips
}
