/*
 * Text view for one scrolling barrage message. bindEntity styles it from a BarrageEntity: a fixed
 * bubble style for user messages (msgType 3), and otherwise a random size and a random color from
 * one of two palettes. onDraw draws each message twice to give the text an outline. Views are
 * styled again on each bind, so BarrageView can reuse them.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.ui.barrage.BarrageEntity;
import com.jd.lib.ordercenter.core.util.RandomUtil;
import com.weltetia.jdsdk.utils.DPIUtil;

public class BarrageTextView extends TextView {
    //消息动画的透明度范围，最小 0.6，最大为1，随机
    private static float[] alphaRange = new float[]{0.6f, 1};

    //文字消息要设置的字体大小,12,15,17
    private static int[] textSizes = new int[]{12, 15, 17};

    //文字颜色,橙色，绿色
    private static int[] textColors = new int[]{R.color.oc_ff911c, R.color.oc_06bb75};
    /**
     * 随机从这个颜色里面获取一个颜色,橙色，绿色, 白色，白色,,,，让白色的比例大一些
     */
    private static int[] colorPool = new int[]{R.color.oc_ff911c, R.color.oc_06bb75, R.color.oc_white, R.color.oc_white, R.color.oc_white, R.color.oc_white, R.color.oc_white, R.color.oc_white, R.color.oc_white};

    /**
     * Set only by the two-argument constructor; with the other constructors it stays null, and
     * bindEntity then installs a null listener.
     */
    private View.OnClickListener clickListener;

    public BarrageTextView(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    public BarrageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarrageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The current colors are saved first because setTextColor below replaces them, and the
        // fill pass has to restore them.
        ColorStateList textColor = getTextColors();
        TextPaint paint = getPaint();
        // The first pass draws only a round-joined stroke, one dip wide, around each glyph in the
        // outline color.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeMiter(10);
        paint.setStrokeWidth(DPIUtil.dip2px(1));

        //字体描边色
        setTextColor(ContextCompat.getColor(getContext(), R.color.oc_7f222d38));

        super.onDraw(canvas);

        // The second pass fills the glyphs in the saved colors on top of the stroke, which leaves
        // the stroke visible only as an outline.
        paint.setStyle(Paint.Style.FILL);

        setTextColor(textColor);
        super.onDraw(canvas);
    }

    final public void bindEntity(BarrageEntity entity) {
        // Stores the entity on the view under R.id.barrage_click, so code that is handed only the
        // view can get back the message.
        setTag(R.id.barrage_click, entity);
        //有跳转链接时增加点击事件
        if (!TextUtils.isEmpty(entity.jumpUrl)) {
            setOnClickListener(clickListener);
        }

        setText(entity.msg);
        // The cast needs RelativeLayout.LayoutParams already set on this view; BarrageView's
        // addBarrageView sets them when it creates a new view, before it binds.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.topMargin = entity.marginTop;
        // Type 3 uses a fixed background, padding, 15sp size and white text; all other types get
        // no background or padding and a random size.
        if (entity.msgType == 3) {
            //用户发送消息的文字显示规则
            setBackgroundResource(R.drawable.barrage_user_bg);
            int padding = DPIUtil.dip2px(5);
            int top = DPIUtil.dip2px(2);
            setPadding(padding, top, padding, top);

            setTextSize(15);
            setTextColor(ContextCompat.getColor(getContext(), R.color.oc_white));
        } else {
            setBackgroundResource(0);
            setPadding(0, 0, 0, 0);
            //文字消息的文字显示规则
            int sizeIndex = RandomUtil.nextInt(0, textSizes.length);
            setTextSize((float) textSizes[sizeIndex]);

            // Type 1 draws its color only from the two textColors entries, so it is never white.
            if (entity.msgType == 1) {
                //颜色取值范围为textColors
                int colorIndex = RandomUtil.nextInt(0, textColors.length);
                setTextColor(ContextCompat.getColor(getContext(), textColors[colorIndex]));
            } else {
                //颜色取值范围为colorPool
                int colorIndex = RandomUtil.nextInt(0, colorPool.length);
                setTextColor(ContextCompat.getColor(getContext(), colorPool[colorIndex]));

                //0表示橙色，1表示绿色，这两个颜色的透明度不变，其他的白色，就随机设置一个透明度，取值范围为[0.6,1]
                if (colorIndex != 0 && colorIndex != 1) {
                    int alphaIndex = RandomUtil.nextInt(0, alphaRange.length);
                    setAlpha(alphaRange[alphaIndex]);
                }
            }
        }
    }
}
