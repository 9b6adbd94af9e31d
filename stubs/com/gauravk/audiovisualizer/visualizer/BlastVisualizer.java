/*
 * Stand-in for BlastVisualizer of the audiovisualizer library, which no registry here serves.
 * It has only what the app calls: inflation from a layout, setAudioSessionId and release. It
 * attaches an android.media.audiofx.Visualizer to the audio session and draws a blast whose
 * radius follows the latest waveform capture.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BlastVisualizer extends View {

    private static final int POINTS = 72;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Visualizer visualizer;
    private byte[] waveform = new byte[0];

    /**
     * The color is fixed and styling attributes are ignored here, unlike the library, whose views
     * read attributes such as avColor from the layout.
     */
    public BlastVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x6A, 0x1B, 0x9A));
    }

    public void setAudioSessionId(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setCaptureSize(256);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
                waveform = bytes.clone();
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        waveform = new byte[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float base = Math.min(cx, cy) / 2;
        path.reset();
        for (int i = 0; i < POINTS; i++) {
            // Samples are unsigned 8-bit, silence at 128; a louder sample pushes its point out.
            float level = waveform.length == 0 ? 0
                    : Math.abs((waveform[i * waveform.length / POINTS] & 0xff) - 128) / 128f;
            double angle = 2 * Math.PI * i / POINTS;
            float x = cx + (float) (base * (1 + level) * Math.cos(angle));
            float y = cy + (float) (base * (1 + level) * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
