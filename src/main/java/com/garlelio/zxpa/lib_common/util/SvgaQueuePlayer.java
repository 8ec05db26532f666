package com.garlelio.zxpa.lib_common.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.b_2;
import com.opensource.svgaplayer.d_2;
import com.opensource.svgaplayer.f_2;
import com.opensource.svgaplayer.m_2;

import java.util.ArrayList;

/**
 * Files play one at a time. The entry at index 0 of mQueue is the one currently loading or
 * playing.
 */
public class SvgaQueuePlayer {

    private Context mContext;
    private SVGAImageView mSvgaView;
    private f_2 mParser;
    private ArrayList<String> mQueue;

    public SvgaQueuePlayer(Context context, SVGAImageView svgaImageView) {
        mContext = context;
        mSvgaView = svgaImageView;
    }

    /**
     * This must run before enqueue, because mQueue and mParser are created here.
     */
    public void init() {
        mParser = new f_2(mContext);
        mQueue = new ArrayList<>();
        mSvgaView.setCallback(new b_2() {
            @Override
            public void a() {
                // Removes the head entry and starts the next one. When the queue is empty, the
                // view is stopped.
                if (mQueue != null && mQueue.size() > 0) {
                    mQueue.remove(0);
                    if (mQueue != null && mQueue.size() > 0) {
                        try {
                            playNext();
                        } catch (Exception e) {
                        }
                    } else {
                        stopIfFinished();
                    }
                }else {
                    stopIfFinished();
                }
            }

            @Override
            public void a(int i, double v) {
            }

            @Override
            public void b() {
                Log.e("setCallback", "onRepeat=" + mQueue.size());
                stopIfFinished();
            }

            @Override
            public void onPause() {
                Log.e("setCallback", "onPause");
            }
        });
    }

    public void enqueue(String fileName) {
        // Names are given without the ".svga" extension. Playback starts here only when the queue
        // was empty, otherwise the callback that removes the head starts the next file.
        mQueue.add(mQueue.size(), fileName + ".svga");
        if (mQueue.size() == 1) {
            playNext();
        }
    }

    private void playNext() {
        if (mQueue.size() > 0) {
            try {
                mParser.a(mQueue.get(0), new f_2.b_2() {
                    @Override
                    public void a(@NonNull m_2 videoItem) {
                        d_2 drawable = new d_2(videoItem);
                        mSvgaView.setImageDrawable(drawable);
                        mSvgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // A file that fails to parse is dropped and the next one is tried, so one
                        // bad file does not stall the queue.
                        if (mQueue.size() > 0) {
                            mQueue.remove(0);
                            playNext();
                        } else {
                            stopIfFinished();
                        }
                    }
                });
            } catch (Exception e) {

            }
        }else {
            stopIfFinished();
        }
    }

    private void stopIfFinished(){
        // The view is stopped only while it is animating and nothing is left queued.
        if (mSvgaView.isAnimating() && mQueue.size()==0){
            mSvgaView.stopAnimation();
        }
    }
}
