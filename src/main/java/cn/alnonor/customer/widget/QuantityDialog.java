/*
 * Quantity picker dialog with a title, a number with minus and plus controls, and confirm and
 * cancel buttons. The starting value comes from the constructor or from setQuantity, which must
 * run before the first show because onCreate reads it once when binding views. Minus and plus edit
 * the private quantity field and redraw it. Confirm hands the current value to ClickBtnLeft and
 * cancel calls ClickBtnRight; neither closes the dialog.
 */
package cn.alnonor.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alnonor.customer.R;

public class QuantityDialog extends Dialog {

    private View view;
    private OnSelectListener mSelectListener;
    private String title;
    /**
     * Current count. The minus control only decrements while the value is above 1, and plus has no
     * upper bound.
     */
    private int quantity;
    private boolean isOnlyConfirm = false;
    private TextView edt_num;
    private Context mContext;

    public interface OnSelectListener {
        public void ClickBtnLeft(int quantity);

        public void ClickBtnRight();
    }

    public QuantityDialog(Context context, String title, int quantity) {
        super(context, R.style.commonDialog);
        this.mContext = context;
        this.title = title;
        this.quantity = quantity;
    }

    public QuantityDialog setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(mContext).inflate(R.layout.view_quantity_dialog, null);
        setContentView(view);
        initView();
    }

    private void initView() {
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_reduce = (ImageView) view.findViewById(R.id.iv_reduce);
        ImageView iv_plus = (ImageView) view.findViewById(R.id.iv_plus);
        edt_num = (TextView) view.findViewById(R.id.edt_num);
        TextView btnSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_cancel);
        ImageView iv_line = (ImageView) view.findViewById(R.id.iv_line);
        tv_title.setText(title);
        edt_num.setText(String.valueOf(quantity));
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's value at tap time, not the constructor argument, so changes
                // made with minus and plus are included.
                mSelectListener.ClickBtnLeft(quantity);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.ClickBtnRight();
            }
        });
        iv_reduce.setOnClickListener(view -> {
            // Decrements only from 2 or more. Starting at 3, two taps reach 1 and further taps do
            // nothing; a starting value of 0 or less is left as is.
            if (quantity > 1) {
                quantity--;
                edt_num.setText(String.valueOf(quantity));
            }
    });
        iv_plus.setOnClickListener(view -> {
            quantity++;
            edt_num.setText(String.valueOf(quantity));
        });
        if (isOnlyConfirm) {
            btnCancel.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
            btnSure.setBackgroundResource(R.drawable.bg_dialog_all_selector);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
            btnSure.setBackgroundResource(R.drawable.bg_dialog_left_selector);
        }
    }

}
