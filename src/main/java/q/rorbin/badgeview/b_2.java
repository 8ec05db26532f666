/*
 * Animates a bitmap breaking into particles over 500 ms, as a value running from 0 to 1. The
 * constructor samples the bitmap into a grid of particles and recycles it. Each frame, the update
 * listener invalidates the badge view, and a(Canvas) draws every particle at the current progress.
 * The view is held weakly: the animation cancels itself once the view is gone or hidden, and calls
 * the view's reset when it ends.
 */
package q.rorbin.badgeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.Random;

public class b_2 extends ValueAnimator {
   private WeakReference<QBadgeView> b;
   private c_2[][] a;

   public b_2(Bitmap bitmap, PointF center, QBadgeView badgeView) {
      this.b = new WeakReference<>(badgeView);
      this.setFloatValues(new float[]{0.0F, 1.0F});
      this.setDuration(500L);
      this.a = this.a(bitmap, center);
      this.addUpdateListener(new AnimatorUpdateListener() {
         public void onAnimationUpdate(ValueAnimator animation) {
            QBadgeView badgeView = (QBadgeView)b_2.this.b.get();
            if(badgeView != null && badgeView.isShown()) {
               badgeView.invalidate();
            } else {
               b_2.this.cancel();
            }

         }
      });
      this.addListener(new AnimatorListenerAdapter() {
         public void onAnimationEnd(Animator animation) {
            QBadgeView badgeView = (QBadgeView)b_2.this.b.get();
            if(badgeView != null) {
               badgeView.reset();
            }

         }
      });
   }

   public void a(Canvas canvas) {
      for(int i = 0; i < this.a.length; ++i) {
         for(int j = 0; j < this.a[i].length; ++j) {
            // Passes the animated fraction, from 0 at the start to 1 at the end, as each
            // particle's progress.
            this.a[i][j].a(Float.parseFloat(this.getAnimatedValue().toString()), canvas);
         }
      }

   }

   // Splits the bitmap into a grid of particles placed around the given center.
   private c_2[][] a(Bitmap bitmap, PointF center) {
      int bitmapW = bitmap.getWidth();
      int bitmapH = bitmap.getHeight();
      // Particles are squares a sixth of the shorter side. For a 60 by 30 bitmap the side is 5,
      // giving 6 rows and 12 columns, and the grid's top-left is placed so the bitmap is centred
      // on center.
      float particleW = (float)Math.min(bitmapW, bitmapH) / 6.0F;
      float left = center.x - (float)bitmap.getWidth() / 2.0F;
      float top = center.y - (float)bitmap.getHeight() / 2.0F;
      int rows = (int)((float)bitmapH / particleW);
      int cols = (int)((float)bitmapW / particleW);
      c_2[][] particles = (c_2[][])Array.newInstance(c_2.class, new int[]{rows, cols});

      for(int i = 0; i < particles.length; ++i) {
         for(int j = 0; j < particles[i].length; ++j) {
            c_2 particle = new c_2();
            float x = (float)j * particleW;
            float y = (float)i * particleW;
            // Each particle takes the color of the pixel at its cell's top-left corner.
            particle.e = bitmap.getPixel((int)x, (int)y);
            particle.b = x + left;
            particle.c = y + top;
            particle.d = particleW;
            particle.f = Math.max(bitmapW, bitmapH);
            particles[i][j] = particle;
         }
      }

      // The bitmap is recycled here, so the caller must not draw it afterwards.
      bitmap.recycle();
      return particles;
   }

   /**
    * b and c are the particle's x and y, d its size, e its color and f the jitter bound, all set
    * in a(Bitmap, PointF).
    */
   private class c_2 {
      float b;
      float c;
      float d;
      int e;
      int f;
      Paint g = new Paint();
      Random a;

      public c_2() {
         this.g.setAntiAlias(true);
         this.g.setStyle(Paint.Style.FILL);
         this.a = new Random();
      }

      // Jitters the particle and shrinks its radius as progress goes from 0 to 1.
      public void a(float progress, Canvas canvas) {
         this.g.setColor(this.e);
         // Each frame shifts the particle on each axis by nextInt(f) times 0.1 times a value in
         // [-0.5, 0.5). With an f of 60, that is under 3 pixels either way, and the radius falls
         // linearly from d at progress 0 to 0 at progress 1.
         this.b += (float)this.a.nextInt(this.f) * 0.1F * (this.a.nextFloat() - 0.5F);
         this.c += (float)this.a.nextInt(this.f) * 0.1F * (this.a.nextFloat() - 0.5F);
         canvas.drawCircle(this.b, this.c, this.d - progress * this.d, this.g);
      }
   }
}
