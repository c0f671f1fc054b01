/*
 * Shows a fixed three-column grid of function tiles and opens the matching management screen when
 * a tile is tapped. initData fills mData with one FunctionEntity per tile in display order and
 * gives it to FunctionAdapter. The click listener reads the tapped entity back by position and
 * switches on its functionType to choose a UIHelper screen. The root view is inflated once and
 * reused when the view is recreated, so the tiles and listener are set up only once per fragment
 * instance.
 */
package cn.alnonor.customer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alnonor.customer.R;
import cn.alnonor.customer.adapter.BaseMultiItemTypeAdapter;
import cn.alnonor.customer.adapter.FunctionAdapter;
import cn.alnonor.customer.entity.FunctionEntity;
import cn.alnonor.customer.enums.YesOrNoEnum;
import cn.alnonor.customer.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFunctionFragment extends BaseFragment {

    RecyclerView rclvList;
    TextView tvTitle;
    Button btnNew;

    private FunctionAdapter mAdapter;
    /**
     * Typed as Object for the adapter, but each item added here is a FunctionEntity, which the
     * click handler's cast relies on.
     */
    private List<Object> mData=new ArrayList<>();
    private View view;

    /**
     * Tile identifiers; the click listener switches on the constant itself, and value() is not
     * read in this file, so the numbers play no part in choosing a screen. OTHER_WEIXIN_JOKE gets
     * no tile and no case.
     */
    public enum functionType{

        BASE_CUSTOMER_CATEGORY(10),
        BASE_PRODUCT_DETAIL(11),
        BASE_FOLLOW_STATUS(12),
        BASE_CUSTOMER_LABER(13),
        BASE_COMPANY(14),
        BASE_PRODUCT_CATEGORY(15),
        FOLLOW_LIST(20),
        SALES_LIST(21),
        STOCK_LIST(22),
        OTHER_WEIXIN_JOKE(10);

        private int value;
        functionType(int value) {
            this.value = value;
        }
        public int value() {
            return value;
        }
    }


    public static HomeFunctionFragment getInstance() {
        return new HomeFunctionFragment();
    }

    /**
     * Since onDestroyView keeps the view field, a recreated view hierarchy gets the first root
     * view back without running initViewPager or initData again.
     */
    @Nullable
    @Override
    @SuppressLint("ResourceType")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 在这里必须进行判断，否则当重复创建Fragment时上次创建的view还存在就会报错。
        if(view == null){
            view = inflater.inflate(R.layout.fragment_function, container, false);
            initViewPager();
            initData();
        }else{
            //缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViewPager() {
        rclvList = view.findViewById(R.id.rclv_list);
        tvTitle = view.findViewById(R.id.tv_title);
        btnNew = view.findViewById(R.id.btn_new);
    }

    private void initData() {
        tvTitle.setText("功能列表");

        // With three columns, the nine tiles fill three rows in the order they are added:
        // categories, labels, statuses; companies, product categories, products; follow-ups,
        // sales, stock.
        GridLayoutManager gLayoutManager=new GridLayoutManager(getActivity(),3);
        //设置垂直滑动
        gLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rclvList.setLayoutManager(gLayoutManager);
        mData.clear();
        mData.add(new FunctionEntity(functionType.BASE_CUSTOMER_CATEGORY,"客户分组",R.mipmap.ic_base_customer_category));
        mData.add(new FunctionEntity(functionType.BASE_CUSTOMER_LABER,"客户标签",R.mipmap.ic_base_customer_label));
        mData.add(new FunctionEntity(functionType.BASE_FOLLOW_STATUS,"跟进状态",R.mipmap.ic_base_follow_status));
        mData.add(new FunctionEntity(functionType.BASE_COMPANY,"公司管理",R.mipmap.ic_base_company));
        mData.add(new FunctionEntity(functionType.BASE_PRODUCT_CATEGORY,"商品类别",R.mipmap.ic_base_product_category));
        mData.add(new FunctionEntity(functionType.BASE_PRODUCT_DETAIL,"商品管理",R.mipmap.ic_base_product));
        mData.add(new FunctionEntity(functionType.FOLLOW_LIST,"跟进管理",R.mipmap.ic_report_follow_record));
        mData.add(new FunctionEntity(functionType.SALES_LIST,"销售管理",R.mipmap.ic_manage_sales));
        mData.add(new FunctionEntity(functionType.STOCK_LIST,"库存管理",R.mipmap.ic_manage_stock));
        mAdapter = new FunctionAdapter(getActivity(), mData);
        rclvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseMultiItemTypeAdapter.OnItemClickListener() {
            //普通点击事件
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is used directly as the mData index, with no offset, so position 0
                // is the customer-category tile.
                FunctionEntity entity=(FunctionEntity)mData.get(position);
                switch (entity.functionType){
                    case BASE_CUSTOMER_CATEGORY:
                        // Each of the six base lists opens with YesOrNoEnum.NO for both flags.
                        UIHelper.showCustomerClassListActivity(getActivity(), YesOrNoEnum.NO.getValue(),YesOrNoEnum.NO.getValue());
                        break;
                    case BASE_FOLLOW_STATUS:
                        UIHelper.showFollowStatusListActivity(getActivity(),YesOrNoEnum.NO.getValue(),YesOrNoEnum.NO.getValue());
                        break;
                    case BASE_CUSTOMER_LABER:
                        UIHelper.showCustomerLabelListActivity(getActivity(), YesOrNoEnum.NO.getValue(),YesOrNoEnum.NO.getValue());
                        break;
                    case BASE_COMPANY:
                        UIHelper.showCustomerCompanyListActivity(getActivity(), YesOrNoEnum.NO.getValue(),YesOrNoEnum.NO.getValue());
                        break;
                    case BASE_PRODUCT_DETAIL:
                        UIHelper.showProductListActivity(getActivity(),YesOrNoEnum.NO.getValue(),YesOrNoEnum.NO.getValue());
                        break;
                    case BASE_PRODUCT_CATEGORY:
                        UIHelper.showProductCategoryListActivity(getActivity(),YesOrNoEnum.NO.getValue(),YesOrNoEnum.NO.getValue());
                        break;
                    case FOLLOW_LIST:
                        // HomeFollowFragment opens this same screen with a customer id; from the
                        // grid it is opened with null instead.
                        UIHelper.showFollowListActivity(getActivity(),null);
                        break;
                    case SALES_LIST:
                        UIHelper.showSalesListActivity(getActivity(),null);
                        break;
                    case STOCK_LIST:
                        UIHelper.showProductStockListActivity(getActivity(),0L);
                        break;
                }

            }

            //长按事件
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returns false, so a long press is not consumed.
                return false;
            }
        });

    }

}
