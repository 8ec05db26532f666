/*
 * Plays SVGA animations from assets one after another in one SVGAImageView. The first queue entry
 * is the file being decoded or shown. enqueue starts playback only when the queue goes from empty
 * to one item, and each finish or decode error removes the head and moves on to the next entry.
 * init must run before enqueue, since it creates the parser and the queue and installs the view
 * callback.
 */
package com.garlelio.zxpa.lib_common.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;

public class SvgaQueuePlayer {

    private Context mContext;
    private SVGAImageView mSvgaView;
    private SVGAParser mParser;
    private ArrayList<String> mQueue;

    public SvgaQueuePlayer(Context context, SVGAImageView svgaImageView) {
        mContext = context;
        mSvgaView = svgaImageView;
    }

    public void init() {
        mParser = new SVGAParser(mContext);
        mQueue = new ArrayList<>();
        mSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // On finish the head is dropped. A remaining item is played next, with any
                // exception swallowed; otherwise stopIfFinished runs.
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
            public void onStep(int i, double v) {
            }

            @Override
            public void onRepeat() {
                // A repeat stops the view only once the queue is empty. With items still queued,
                // the animation keeps looping and the queue is unchanged.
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
        // Appends the name with ".svga" added: enqueue("gift") queues "gift.svga". It is played at
        // once only if it is now the only entry.
        mQueue.add(mQueue.size(), fileName + ".svga");
        if (mQueue.size() == 1) {
            playNext();
        }
    }

    private void playNext() {
        if (mQueue.size() > 0) {
            try {
                // Decodes the head from assets. On success it is shown and started. On failure it
                // is dropped and the next entry is tried, recursively, until one decodes or the
                // queue empties.
                mParser.decodeFromAssets(mQueue.get(0), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        mSvgaView.setImageDrawable(drawable);
                        mSvgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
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
        // Stops only a running animation, and only when nothing is queued.
        if (mSvgaView.isAnimating() && mQueue.size()==0){
            mSvgaView.stopAnimation();
        }
    }
}
