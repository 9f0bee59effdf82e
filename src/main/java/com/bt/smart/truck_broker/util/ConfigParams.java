package com.bt.smart.truck_broker.util;

import android.os.Environment;

import java.io.File;

/**
 * 配置参数
 */
public class ConfigParams {

    /**
     * 下载文件（货主上传的合同、单据等）保存的目录，以"/"结尾
     */
    public static final String DOWN_LOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "truck_broker" + File.separator + "download" + File.separator;
}
