/*
 * Renders each ProductVO as one row of a multi-type RecyclerView list. isForViewType accepts every
 * item, so this delegate handles all rows it is registered for. convert fills the row's labels and
 * stripes its background by position. A click on the row root hands that row's product to the
 * listener given at construction.
 */
package cn.alnonor.customer.adapter.item;

import android.view.View;

import cn.alnonor.customer.R;
import cn.alnonor.customer.vo.ProductVO;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SalesProductListItem implements ItemViewDelegate<ProductVO> {

    /**
     * Receives the tapped product; may be null, in which case clicks on a row do nothing.
     */
    setOnSelClickListener setOnSelClickListener;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sales_product_list;
    }

    public SalesProductListItem(setOnSelClickListener setOnSelClickListener) {
        this.setOnSelClickListener = setOnSelClickListener;
    }

    @Override
    public boolean isForViewType(ProductVO item, int position) {
        return true;
    }

    @Override
    public void convert(final ViewHolder holder, final ProductVO entity, int position) {
        // Odd positions get color_02 and even ones color_03, so positions 0 and 2 share a colour
        // while 1 differs, giving alternating stripes.
        if (position%2!=0){
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_02);
        }else {
            holder.setBackgroundRes(R.id.llyt_rootView, R.color.color_03);
        }
        holder.getView(R.id.img_productHead).setBackgroundResource(R.mipmap.ic_default_product);
        holder.setText(R.id.tv_name,"商品名称："+entity.productName);
        holder.setText(R.id.tv_price,"价格："+entity.sellPrice+"元");
        holder.setText(R.id.tv_productCode,"商品编码："+entity.productCode);
        holder.setText(R.id.tv_productCategoryName,"商品类别："+entity.productCategoryName);
        holder.setText(R.id.tv_num,"数量："+entity.productNum);
        // The listener captures the entity of this bind, so a recycled row reports the product it
        // was last bound to.
        holder.setOnClickListener(R.id.llyt_rootView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setOnSelClickListener != null) {
                    setOnSelClickListener.selProduct(entity);
                }
            }
        });

    }
    public interface setOnSelClickListener{
        void selProduct(ProductVO productVO);
    }
}
