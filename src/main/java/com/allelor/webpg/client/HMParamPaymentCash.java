/*
 * Builds and sends a cash-payment request. Callers set the fields through setters and then call
 * Send. Send lists eleven values in fixed order, turns them into a packet with the inherited
 * MakePacket as a PaymentCash document, and returns whatever SendSocket returns. Any exception,
 * whether raised while building or while sending, is logged and turned into a null return.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParam;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 즉시입금요청 메세지 클래스
 * 
 */
public class HMParamPaymentCash extends HMAbstractParam
{

    private  Logger logger = LogManager.getLogger(this.getClass());

    /**
     * 가맹점 비밀번호
     */
    private String MerchantPwd = "";
    /**
     * 가맹점 주문번호
     */
    private String OrderNo  = "";
    /**
     * 거래일자(YYYYMMDD)
     * 예)20140420
     */
    private String OrderDate = "";
    /**
     * 신청금액
     */
    private int    OrderAmount  = 0;
    /**
     * 상품권코드
     */
    private String AllelorId   = "";
    /**
     * 결제키
     */
    private String PayKey   = "";
    /**
     * CP구분값
     */
    private String CpId    = "";
    /**
     * CP 사용자ID
     */
    private String CpUserId = "";
    /**
     * CP 사용자IP
     */
    private String CpUserIp = "";

    /**
     * 송신 패킷 생성
     */
    @Override
    public String Send()
    {
        String rtn =null;
        String packet =null;
        ArrayList<String> param =null;

        try {

            // The order of the adds sets the order of values in the packet. A field must not be
            // moved or inserted unless the packet layout changes to match.
            param = new ArrayList<>();

            param.add(this.getMerchantPwd());
            param.add(this.getOrderNo());
            param.add(this.getOrderDate());
            // The amount goes out as a plain decimal string, so 15000 becomes "15000". No range
            // check is made here, and a negative value would be sent as "-15000".
            param.add(Integer.toString(this.getOrderAmount()));
            param.add(this.getAllelorId());
            param.add(this.getPayKey());
            param.add(this.getCpId());
            param.add(this.getCpUserId());
            param.add(this.getCpUserIp());
            // This class does not override the reserved getters, so whatever a caller stored
            // through setReserved01/02 is sent in the last two slots.
            param.add(this.getReserved01());
            param.add(this.getReserved02());

            packet = MakePacket(param, HMAbstract.HMDocType.PaymentCash);

            // The return value of SendSocket becomes the result of Send unchanged.
            rtn = SendSocket(packet);

        }
        catch (Exception ex)
        {
            // null is the only failure signal a caller receives. The exception itself goes only to
            // the log, and to standard error when isPrintError is true.
            rtn = null;
            logger.fatal("전송 패킷 생성 오류", ex);
            if (this.isPrintError()) ex.printStackTrace();
        }
        finally
        {
            param = null;
            packet = null;
        }

        return rtn;
    }

    public String getMerchantPwd()
    {
        return MerchantPwd;
    }

    public void setMerchantPwd(String merchantPwd)
    {
        MerchantPwd = merchantPwd;
    }

    public String getOrderNo()
    {
        return OrderNo;
    }

    public void setOrderNo(String orderNo)
    {
        OrderNo = orderNo;
    }

    public String getOrderDate()
    {
        return OrderDate;
    }

    public void setOrderDate(String orderDate)
    {
        OrderDate = orderDate;
    }

    public int getOrderAmount()
    {
        return OrderAmount;
    }

    public void setOrderAmount(int orderAmount)
    {
        OrderAmount = orderAmount;
    }

    public String getAllelorId()
    {
        return AllelorId;
    }

    public void setAllelorId(String allelorId)
    {
        AllelorId = allelorId;
    }

    public String getPayKey()
    {
        return PayKey;
    }

    public void setPayKey(String payKey)
    {
        PayKey = payKey;
    }

    public String getCpId()
    {
        return CpId;
    }

    public void setCpId(String cpId)
    {
        CpId = cpId;
    }

    public String getCpUserId()
    {
        return CpUserId;
    }

    public void setCpUserId(String cpUserId)
    {
        CpUserId = cpUserId;
    }

    public String getCpUserIp()
    {
        return CpUserIp;
    }

    public void setCpUserIp(String cpUserIp)
    {
        CpUserIp = cpUserIp;
    }

}
