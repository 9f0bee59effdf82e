// Stand-in for Matisse's ImageEngine: how the picker would draw thumbnails. The stand-in picker is the system's,
// which draws its own, so the engine is only kept.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
