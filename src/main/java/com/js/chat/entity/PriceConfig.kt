package com.js.chat.entity

//自己的价格配置
class PriceConfig(val videoPrice:Float,val voicePrice:Float,val imPrice:Float)
