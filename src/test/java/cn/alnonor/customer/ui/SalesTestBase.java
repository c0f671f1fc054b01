package cn.alnonor.customer.ui;

import com.google.gson.JsonArray;

import cn.alnonor.customer.JobTestBase;
import cn.alnonor.customer.okhttp.UrlConstant;

/** What the sales and product job tests share: rows saved and read through the API. */
public abstract class SalesTestBase extends JobTestBase {

    protected long product(String name, double sellPrice) {
        return create(UrlConstant.PRODUCT_SAVE_PRODUCT, "{\"productName\":\"" + name + "\",\"productCode\":\"C-" + name
                + "\",\"productSpec\":\"S-" + name + "\",\"sellPrice\":" + sellPrice + "}", UrlConstant.PRODUCT_GET_PRODUCT_PAGE_LIST);
    }

    /** An order of num × the product at price. */
    protected void sale(long customerId, long productId, int num, double price) {
        double total = num * price;
        api(UrlConstant.SALES_SAVE_SALES, "{\"customerId\":" + customerId + ",\"totalNum\":" + num + ",\"totalPrice\":" + total
                + ",\"receivable\":" + total + ",\"actualPayment\":" + total + ",\"salesDetailList\":[{\"productId\":"
                + productId + ",\"num\":" + num + ",\"price\":" + price + ",\"totalPrice\":" + total + "}]}");
    }

    /** The server's rows of a list (first 50). */
    protected JsonArray records(String listUrl) {
        return api(listUrl, "{\"pageIndex\":1,\"pageSize\":50}").getAsJsonObject("data").getAsJsonArray("records");
    }
}
