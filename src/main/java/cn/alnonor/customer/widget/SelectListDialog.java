/*
 * Shows a list of SelectDialogEntity rows in a dialog and reports a tapped row to the listener.
 * The layout, ListView and adapter are all created in the constructor, and onCreate only attaches
 * that view. The adapter reads the same list object passed to the constructor, and a tap looks up
 * the entity in that list by position. Each row shows txtName, colored color_04 when isRed is set
 * and color_01 otherwise.
 */
package cn.alnonor.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alnonor.customer.R;
import cn.alnonor.customer.entity.SelectDialogEntity;

import java.util.List;

public class SelectListDialog extends Dialog {


    private Context mContext;
    private List<SelectDialogEntity> mData;
    private ListView listview;
    private SeletetListAdapter myAdapter;
    private OnSelectListListener mSelectListener;
    private View view;

    public interface OnSelectListListener {
        public void selectItem(SelectDialogEntity dialogEntity);
    }

    public SelectListDialog(Context context, List<SelectDialogEntity> mData) {
        super(context, R.style.commonDialog);
        this.mContext = context;
        this.mData = mData;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.view_select_dialog, null);
        listview = (ListView) view.findViewById(R.id.lv_select_more);
        myAdapter = new SeletetListAdapter(mContext, mData);
        listview.setAdapter(myAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // Taps before a listener is set are ignored. The dialog stays open after a
                // selection unless the listener dismisses it.
                if (mSelectListener != null) {
                    mSelectListener.selectItem(mData.get(pos));
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }


    /**
     * Adapter over the same list the dialog holds; it recycles row views through a ViewHolder kept
     * in each view's tag.
     */
    public class SeletetListAdapter extends BaseAdapter {
        private Context mContext;
        private List<SelectDialogEntity> list;

        public SeletetListAdapter(Context context, List<SelectDialogEntity> list) {
            this.mContext = context;
            this.list = list;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            // A null list counts as zero rows, so the ListView shows nothing rather than failing.
            if (list != null) {
                return list.size();
            } else {
                return 0;
            }

        }

        @Override
        public SelectDialogEntity getItem(int position) {
            if (list != null && !list.isEmpty()) {
                return list.get(position);
            } else {
                return null;
            }

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Only new rows are inflated and given a holder; recycled rows reuse the holder
            // already in their tag, which the next line reads in both cases.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_dialog, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();
            SelectDialogEntity bean = getItem(position);
            viewHolder.tv_name.setText(bean.txtName);
            // Color is set in both branches because a recycled view may still carry the other
            // color from a previous row.
            if (bean.isRed) {
                viewHolder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_04));
            } else {
                viewHolder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_01));
            }
            return convertView;
        }

        private class ViewHolder {

            public TextView tv_name;

            public ViewHolder(View convertView) {
                tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            }
        }

    }
}
