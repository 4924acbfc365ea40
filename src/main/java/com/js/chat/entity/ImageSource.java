/*
 * Lets any implementing object supply an image URL through a single method.
 */
package com.js.chat.entity;

public interface ImageSource {

    String getImgUrl();

}
