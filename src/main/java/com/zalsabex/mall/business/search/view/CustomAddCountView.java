/*
 * A quantity stepper with a minus button, an editable number field and a plus button, which keep
 * count between limitMinCount and limitMaxCount. A tap steps count by one and writes it to the
 * field. The field's TextWatcher parses every text change, clamps values above the maximum,
 * refreshes the button icons and calls the change listener. Whether that listener fires depends on
 * needCountChangeCallback and isInput, so setters that write the field set those flags before
 * calling setText. Limits set later pull the current count into range.
 */
package com.zalsabex.mall.business.search.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalsabex.mall.R;
import com.zalsabex.mall.webview.utils.ShapeCornerUtils;

public class CustomAddCountView extends LinearLayout implements View.OnClickListener {
    ImageView btAddNum;
    EditText tvSelNum;
    ImageView btReduceNum;

    /**
     * isInput turns true once the text field gains focus, and from then on typed changes no longer
     * reach the listener; a tap on plus or minus clears it, so button changes reach it again.
     */
    boolean isInput = false;
    /**
     * Second gate on the listener: setCount(int) clears it so a value set in code is not reported,
     * and a focus gain, any button tap or setCount(int, true) set it again.
     */
    boolean needCountChangeCallback = true;

    //最大可选库存量
    private int limitMaxCount = Integer.MAX_VALUE;
    //最小可用库存量
    private int limitMinCount = 1;
    //已选数量
    private int count = 1;
    //不可操作减 提示信息
    private String reduceMsg = "商品不能再减少了哦";
    //不可操作加 提示信息
    private String addMsg = "商品不能再增加了哦";
    //不可操作加 右半部分提示信息
    private String addMsgRight = null;

    private static final int dp9 = 27;
    private static final int dp7 = 21;

    private ICountViewCountChangeListener mICountViewCountChangeListener;


    public CustomAddCountView(Context context, ICountViewCountChangeListener listener) {
        super(context);
        this.mICountViewCountChangeListener = listener;
        initView();
    }

    /**
     * Shrinks the stepper by giving both buttons dp7 padding on every side and the field a text
     * size of 12.
     */
    public void setSmallStyle() {
        if (this.btReduceNum != null) {
            this.btReduceNum.setPadding(dp7, dp7, dp7, dp7);
        }
        if (this.btAddNum != null) {
            this.btAddNum.setPadding(dp7, dp7, dp7, dp7);
        }
        if (this.tvSelNum != null) {
            this.tvSelNum.setTextSize(12);
        }
    }

    public CustomAddCountView(Context context) {
        super(context);
        initView();
    }


    public CustomAddCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomAddCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.uikit_add_count, this);
        setFocusableInTouchMode(true);
        btAddNum = findViewById(R.id.bt_add_num);

        tvSelNum = findViewById(R.id.tv_sel_num);
        btReduceNum = findViewById(R.id.bt_reduce_num);

        btAddNum.setOnClickListener(this);
        tvSelNum.setOnClickListener(this);
        btReduceNum.setOnClickListener(this);
        setAddShapeCorner();
        tvSelNum.clearFocus();
        // setSelection throws when the field's text is shorter than one character, and that case
        // is ignored here.
        try {
            tvSelNum.setSelection(1);
        } catch (Exception e) {
        }
        tvSelNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvSelNum == null) {
                    return;
                }
                // Text that does not parse, such as an empty field, sets count to 0; no lower
                // bound is applied here, so typing can leave count below limitMinCount.
                try {
                    CustomAddCountView.this.count = Integer.valueOf(s.toString());
                } catch (Exception e) {
                    CustomAddCountView.this.count = 0;
                }
                // Example: with a maximum of 5, typing 12 sets count to 5 and rewrites the field;
                // that setText runs this watcher again with 5, which passes the check and stops.
                if (CustomAddCountView.this.count > limitMaxCount) {
                    CustomAddCountView.this.count = limitMaxCount;

                    tvSelNum.setText(String.valueOf(count));
                    tvSelNum.setSelection(String.valueOf(count).length());
                }

                checkReduceViewBgColor();

                // Changes typed after the field gained focus are not reported; button taps and the
                // limit setters are reported only while both flags allow it.
                if (mICountViewCountChangeListener != null && needCountChangeCallback && !isInput) {
                    mICountViewCountChangeListener.countChangeListener(CustomAddCountView.this.count);
                }

            }
        });
        tvSelNum.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    needCountChangeCallback = true;
                    isInput = true;
                }
            }
        });

    }

    public int getCount() {
        return count;
    }

    /**
     * The flag is cleared before setText because setText runs the watcher synchronously; values
     * above limitMaxCount are still clamped there, while values below limitMinCount are kept.
     */
    public void setCount(int count) {
        needCountChangeCallback = false;
        this.count = count;
        this.tvSelNum.setText(String.valueOf(count));
    }

    public void setCount(int count, boolean needCallback) {
        needCountChangeCallback = needCallback;
        this.count = count;
        this.tvSelNum.setText(String.valueOf(count));
    }

    //设置最小库存
    public void setMinCount(int minCount) {
        // Zero and negative minimums become 0; a minimum above the current count raises count to
        // it and rewrites the field, which goes through the watcher.
        if (minCount <= 0) {
            minCount = 0;
        }

        if (tvSelNum != null && minCount > count) {
            count = minCount;
            tvSelNum.setText(String.valueOf(minCount));
            tvSelNum.setSelection(String.valueOf(count).length());
        }
        limitMinCount = minCount;
        checkReduceViewBgColor();
    }

    public void setMaxCount(int maxCount) {
        // A negative maximum means no limit; a maximum below the current count lowers count to it,
        // e.g. maximum 3 with count 5 gives 3 and a disabled plus icon.
        if (maxCount < 0) {
            maxCount = Integer.MAX_VALUE;
        }

        if (tvSelNum != null && maxCount < count) {
            count = maxCount;
            tvSelNum.setText(String.valueOf(maxCount));
            tvSelNum.setSelection(String.valueOf(count).length());
        }
        limitMaxCount = maxCount;
        checkReduceViewBgColor();
    }

    //不可编辑 只允许增加和减少
    public void setNoneEdit() {
        // Without focus or a key listener the field cannot be typed into, so isInput never turns
        // true and only the buttons change count.
        tvSelNum.setFocusable(false);
        tvSelNum.setKeyListener(null);
    }

    //默认不能超过原始设置值  不会再增加数量限制
    public void setMaxCount() {
        // The current count becomes the maximum, e.g. count 4 caps the range at 4 and shows plus
        // as disabled.
        setMaxCount(count);
    }

    public void setOnCountChangeListener(ICountViewCountChangeListener mICountViewCountChangeListener) {
        this.mICountViewCountChangeListener = mICountViewCountChangeListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_reduce_num) {
            needCountChangeCallback = true;
            isInput = false;

            // At the minimum the tap only shows reduceMsg; otherwise count drops by one before
            // setText, so the watcher parses the same value and reports it.
            if (count > limitMinCount) {
                count = count - 1;
                checkReduceViewBgColor();
                tvSelNum.setText(String.valueOf(count));
                tvSelNum.setSelection(String.valueOf(count).length());
            } else {
                Toast.makeText(getContext(), reduceMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.bt_add_num) {
            needCountChangeCallback = true;
            isInput = false;

            if (count < limitMaxCount) {
                // count is incremented inside the argument, so the field and count agree before
                // the watcher runs.
                tvSelNum.setText(String.valueOf(count += 1));
                tvSelNum.setSelection(String.valueOf(count).length());
                checkReduceViewBgColor();
            } else {
                // With addMsgRight set, the limit goes between the two parts, e.g. a maximum of 3
                // gives addMsg, then 3, then addMsgRight; otherwise addMsg is shown alone.
                StringBuilder builder = new StringBuilder(addMsg);

                if (!TextUtils.isEmpty(addMsgRight)) {
                    builder.append(limitMaxCount);
                    builder.append(addMsgRight);
                }
                Toast.makeText(getContext(), builder.toString(), Toast.LENGTH_SHORT).show();
            }

        }
    }


    //设置不可操作减 提示信息
    public void setInoperateReduceMsg(String msg) {
        reduceMsg = msg;
    }

    //设置不可操作加 提示信息
    public void setInoperateAddMsg(String msg) {
        addMsg = msg;
        addMsgRight = null;
    }

    //设置不可操作加 提示信息
    public void setInoperateAddMsg(String msg, String addMsgRight) {
        addMsg = msg;
        this.addMsgRight = addMsgRight;
    }

    //设置不可操作减和加 提示信息
    public void setInoperateMsg(String reduceMsg, String addMsg) {
        // addMsgRight is left as it was, so an earlier right part still follows the new addMsg.
        this.reduceMsg = reduceMsg;
        this.addMsg = addMsg;
    }

    private void checkReduceViewBgColor() {
        // The icons only reflect the limits; onClick checks the same comparisons itself before
        // changing count.
        if (count > limitMinCount) {
            btReduceNum.setImageResource(R.mipmap.sku_ic_subtract_normal);
        } else {
            btReduceNum.setImageResource(R.mipmap.sku_ic_subtract_disabled);
        }

        if (count < limitMaxCount) {
            btAddNum.setImageResource(R.mipmap.sku_ic_add_normal);
        } else {
            btAddNum.setImageResource(R.mipmap.sku_ic_add_disabled);
        }
    }

    public void setAddShapeCorner() {
        ShapeCornerUtils.setShapeColor(btAddNum,
                0.5, 0, 10, 0, 10,
                R.color.white, R.color.color_8c8a8a);
        ShapeCornerUtils.setShapeColor(btReduceNum,
                0.5, 10, 0, 10, 0,
                R.color.white, R.color.color_8c8a8a);
        ShapeCornerUtils.setShapeColor(tvSelNum,
                0.5, 0, 0, 0, 0,
                R.color.white, R.color.color_8c8a8a);

    }

}
