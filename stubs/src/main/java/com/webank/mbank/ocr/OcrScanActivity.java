// Stand-in for the WeBank OCR SDK's scanning screen: it takes the card's photo through the system picker
// (PictureSelector's stand-in, as the app's other photos are taken) and hands it to WbCloudOcrSDK.
package com.webank.mbank.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class OcrScanActivity extends Activity {
    private static final int TAKE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("证件识别");
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> photos = resultCode == RESULT_OK ? PictureSelector.obtainMultipleResult(data) : null;
        finish();
        WbCloudOcrSDK.getInstance().finishScan(photos == null || photos.isEmpty() ? null : photos.get(0).getPath());
    }
}
