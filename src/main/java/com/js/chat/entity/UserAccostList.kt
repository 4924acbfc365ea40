/*
 * Pairs a mutable accost count with a mutable list of UserProfile2 entries.
 */
package com.js.chat.entity

class UserAccostList(var userAccostNum: Int, // 打招呼次数
                          val list: MutableList<UserProfile2>)
