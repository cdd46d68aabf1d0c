package com.mimedex.rylibrary.util.alipay;

/**
 * 类名 AliPayInfo<br/>
 * 类路径 <br/>
 * 描述 <br/>
 *<br/>
 */
@Deprecated
public class AliPayInfo {
    /**
     * Each field keeps its default unless the caller assigns it; total_amount starts at 0.01.
     */
    public String timeout_express = "30m";
    public String product_code = "QUICK_MSECURITY_PAY";
    public   String total_amount = "0.01";
    public String subject = "";
    public String body = "";
    public String out_trade_no = "";
}
