/*
 * Builds styled text for TextViews. richText colours matches of a substring inside the full text.
 * richTextAndImage does the same after a three-space prefix and places a scaled drawable over the
 * first space through CenteredImageSpan. imageScale produces that bitmap at an exact pixel size by
 * stretching the width and height independently.
 */
package com.jd.lib.ordercenter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.weltetia.common.DpiUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderViewUtils {

    /**
     *
     * textView修改局部字符串颜色
     * @param than 整体字符串
     * @param red 红色字符串
     */
    public static void richText(TextView textView, String than, String red) {
        SpannableStringBuilder sBuilder = new SpannableStringBuilder(than);
        // red is matched as a literal string. Every case-insensitive match is colored.
        Pattern p = Pattern.compile(Pattern.quote(red), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(than);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            sBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA2C19")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(sBuilder);
    }


    public static void richTextAndImage(Context context,String imageUrl,TextView textView, String than, String red) {
        // The three leading spaces shift every match offset in than by 3 inside the builder. A
        // match at 0..2 in than becomes the span 3..6, because the end is 2+3+1. That end is
        // clamped to the builder length so it cannot pass the text's end.
        SpannableStringBuilder sBuilder = new SpannableStringBuilder("   "+than);
        // Here red is compiled as a regular expression without quoting, unlike in richText, so its
        // metacharacters take effect.
        Pattern p = Pattern.compile(red, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(than);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            sBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA2C19")), start+3, Math.min(end+3+1, sBuilder.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.order_hui_pi_icon);
        // The icon is stretched to exactly 80x18 dp converted to pixels, whatever its original
        // aspect ratio.
        bitmap = imageScale(bitmap,DpiUtil.dip2px(context,80),DpiUtil.dip2px(context,18));
        // The image span covers only index 0, the first of the three spaces; the other two remain
        // as visible spacing before the text.
        sBuilder.setSpan(new CenteredImageSpan(context,bitmap), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(sBuilder);
    }

    /**
     * 对图片进行缩放
     * @param origin 原图
     * @param newWidth 缩放后，新图的宽
     * @param newHeigh 缩放后，新图的高
     * @return 缩放后的图片
     */
    public static Bitmap imageScale(Bitmap origin, int newWidth, int newHeigh){
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // Width and height get separate scale factors. A 160x36 source scaled to 80x18 gives
        // factors of 0.5 and 0.5, and a 100x36 source gives 0.8 and 0.5, which distorts the image.
        float scaleWidht = ((float)newWidth / width);
        float scaleheight = ((float)newHeigh / height);
        matrix.postScale(scaleWidht, scaleheight);//产生缩放后的Bitmap对象
        Bitmap resizeBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,true);
        return resizeBitmap;
    }

}
