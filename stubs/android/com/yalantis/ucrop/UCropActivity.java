// 替身：代替 ucrop（LuckSiege 分支，com.yalantis.ucrop）的裁剪界面，没有界面，打开即按参数裁剪
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 按比例居中裁剪源图，缩到最大尺寸以内，以 JPEG 写到目标 Uri，返回 RESULT_OK 和输出 Uri；
 * 读不出源图时返回 RESULT_CANCELED。
 */
public class UCropActivity extends Activity {

    /**
     * Unlike uCrop, no cropping screen is shown: the image is cropped from the intent extras at
     * once and the activity finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.Options.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.Options.EXTRA_ASPECT_RATIO_Y, 0);
        // In uCrop this size caps the bitmap decoded for the view; here it caps the long side of
        // the saved result.
        int maxSize = intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, 0);
        int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        try {
            Bitmap bitmap = crop(input, ratioX, ratioY, maxSize);
            if (bitmap != null) {
                try (OutputStream out = openOutput(output)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                Intent data = new Intent();
                // uCrop also returns the crop aspect ratio and offsets; only the Uri and size are
                // set here.
                data.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, bitmap.getWidth());
                data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, bitmap.getHeight());
                setResult(RESULT_OK, data);
            } else {
                // uCrop reports failure as UCrop.RESULT_ERROR with EXTRA_ERROR; this stub gives
                // RESULT_CANCELED without data.
                setResult(RESULT_CANCELED);
            }
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap crop(Uri input, float ratioX, float ratioY, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = openInput(input)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // 先按 2 的幂降采样，裁剪区的长边仍不小于 maxSize
        int[] cropSize = cropSize(options.outWidth, options.outHeight, ratioX, ratioY);
        int sample = 1;
        while (maxSize > 0 && Math.max(cropSize[0], cropSize[1]) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source;
        try (InputStream in = openInput(input)) {
            source = BitmapFactory.decodeStream(in, null, options);
        }
        if (source == null) {
            return null;
        }
        cropSize = cropSize(source.getWidth(), source.getHeight(), ratioX, ratioY);
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropSize[0]) / 2,
                (source.getHeight() - cropSize[1]) / 2, cropSize[0], cropSize[1]);
        int longSide = Math.max(cropped.getWidth(), cropped.getHeight());
        if (maxSize > 0 && longSide > maxSize) {
            float scale = (float) maxSize / longSide;
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }

    /**
     * 图中按 ratioX:ratioY 能取的最大区域；没设比例时取整图。
     */
    private static int[] cropSize(int width, int height, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return new int[]{width, height};
        }
        int cropWidth = width;
        int cropHeight = Math.round(width * ratioY / ratioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratioX / ratioY);
        }
        return new int[]{Math.max(1, cropWidth), Math.max(1, cropHeight)};
    }

    private InputStream openInput(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取 " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("无法写入 " + uri);
        }
        return out;
    }
}
