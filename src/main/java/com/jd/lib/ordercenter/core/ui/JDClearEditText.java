/*
 * An EditText that shows a clear icon in its right drawable slot only while it has focus and holds
 * text, and empties the text when a touch is released over that icon. The constructor picks the
 * icon and registers the view as its own focus and text listener, after which onFocusChange and
 * onTextChanged keep the icon in step through setClearIconVisible. onTouchEvent only reacts while
 * the icon is present. The class also stores a caller-supplied cursor position and can cap input
 * length.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.text.InputFilter;
import android.widget.EditText;

import com.weltetia.common.R;

public class JDClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFocus;

    public JDClearEditText(Context context) {
        this(context, null);
    }

    public JDClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public JDClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片,获取图片的顺序是左上右下（0,1,2,3,）
        clearDrawable = getCompoundDrawables()[2];
        // 获取本地资源目录下的删除图片
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.delete_selector);
        }
        // Bounds must be set here because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws the drawable with its own bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // 有文字时显示删除按钮，否则不显示
        if (!TextUtils.isEmpty(getText())) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        // Both listeners are this object, so replacing the focus listener from outside stops the
        // icon from following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    // 处理删除按钮的点击事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // 这里怎么得到的总宽度是这样的呢，当前总宽度=getWidth(),内容宽度=getWidth()-paddingLeft-paddingRight
                // getTotalPaddingRight表示删除按钮图片的左边缘到EditText控件的右边缘的距离
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() <(getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    this.setText("");
                }
            }
        }
        // The event is still passed on, so normal cursor and focus handling runs after the text is
        // cleared.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置删除图片函数
     *
     * @param visible
     */
    private void setClearIconVisible(boolean visible) {
        // 根据visible设置显示或隐藏
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are read back and kept; only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 和每次文字改变进行一次是否显示，达到及时显示的效果
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /** 暂存的光标位置 */
    private int tempSelection;

    public int getTempSelection() {
        return tempSelection;
    }

    public void setTempSelection(int tempSelection) {
        this.tempSelection = tempSelection;
    }

    /** 最多可输入的字数 */
    public void setMaxLength(int maxLength) {
        // Replaces any input filters already set with a single length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
