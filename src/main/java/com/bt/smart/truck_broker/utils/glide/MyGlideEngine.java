package com.bt.smart.truck_broker.utils.glide;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * 选图器（Matisse）的图片加载引擎：选图器用它画缩略图
 */
public class MyGlideEngine implements ImageEngine {
}
