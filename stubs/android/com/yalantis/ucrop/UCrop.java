// 替身：代替 ucrop（LuckSiege 分支，com.yalantis.ucrop）的 UCrop，只含本应用用到的成员
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * 组装裁剪参数并从 Fragment 打开 UCropActivity。
 */
public class UCrop {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    static final String EXTRA_TOTAL_SOURCE = EXTRA_PREFIX + ".TotalSource";

    private final Bundle mCropOptionsBundle = new Bundle();
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> totalSource) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
        mCropOptionsBundle.putStringArrayList(EXTRA_TOTAL_SOURCE, totalSource);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> totalSource) {
        return new UCrop(source, destination, totalSource);
    }

    public UCrop withOptions(Options options) {
        mCropOptionsBundle.putAll(options.mOptionBundle);
        return this;
    }

    /**
     * 本替身的裁剪界面不显示预览，引擎只保存下来。
     */
    public void setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
    }

    /**
     * Always opens UCropActivity; the library can open its multiple-crop activity instead, such as
     * when totalSource holds several entries.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(mCropOptionsBundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪参数；UCropActivity 用到比例、最大尺寸和压缩质量，其余只保存。
     */
    public static class Options {
        static final String EXTRA_COMPRESSION_QUALITY = EXTRA_PREFIX + ".CompressionQuality";
        static final String EXTRA_MAX_BITMAP_SIZE = EXTRA_PREFIX + ".MaxBitmapSize";
        static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
        static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
        static final String EXTRA_HIDE_BOTTOM_CONTROLS = EXTRA_PREFIX + ".HideBottomControls";
        static final String EXTRA_FREE_STYLE_CROP = EXTRA_PREFIX + ".FreeStyleCrop";
        static final String EXTRA_SHOW_CROP_FRAME = EXTRA_PREFIX + ".ShowCropFrame";
        static final String EXTRA_SHOW_CROP_GRID = EXTRA_PREFIX + ".ShowCropGrid";
        static final String EXTRA_CIRCLE_DIMMED_LAYER = EXTRA_PREFIX + ".CircleDimmedLayer";
        static final String EXTRA_CROP_OUTPUT_DIR = EXTRA_PREFIX + ".CropOutputDir";
        static final String EXTRA_CROP_DRAG_CENTER = EXTRA_PREFIX + ".CropDragSmoothToCenter";
        static final String EXTRA_CROP_FORBID_SKIP = EXTRA_PREFIX + ".ForbidSkipCrop";
        static final String EXTRA_MAX_SCALE_MULTIPLIER = EXTRA_PREFIX + ".MaxScaleMultiplier";

        private final Bundle mOptionBundle = new Bundle();

        public Options() {
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            mOptionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, isCircle);
        }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void setCropOutputPathDir(String dir) {
            mOptionBundle.putString(EXTRA_CROP_OUTPUT_DIR, dir);
        }

        public void isCropDragSmoothToCenter(boolean isCenter) {
            mOptionBundle.putBoolean(EXTRA_CROP_DRAG_CENTER, isCenter);
        }

        public void isForbidSkipMultipleCrop(boolean isForbid) {
            mOptionBundle.putBoolean(EXTRA_CROP_FORBID_SKIP, isForbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            mOptionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, multiplier);
        }

        public void setCompressionQuality(int quality) {
            mOptionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void setMaxBitmapSize(int maxBitmapSize) {
            mOptionBundle.putInt(EXTRA_MAX_BITMAP_SIZE, maxBitmapSize);
        }
    }
}
