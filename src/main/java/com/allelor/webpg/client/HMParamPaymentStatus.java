/*
 * Builds and sends a one-time status query for an order. Callers set the merchant password, order
 * number and CP identifiers, then call Send. Send lists seven values in fixed order, including the
 * two reserved values from the inherited getters. It packs them with MakePacket as a PaymentStatus
 * document and returns whatever SendSocket returns. Any exception is logged and turned into a null
 * return.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParam;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 승인,예약,취소 거래 일회조회 요청 메세지 클래스
 * 
 */
public class HMParamPaymentStatus extends HMAbstractParam
{

    private  Logger logger = LogManager.getLogger(this.getClass());

    /**
     * MerchantPwd : 가맹점 비밀번호
     */
    private String MerchantPwd = "";
    /**
     * OrderNo : 가맹점 주문번호
     */
    private String OrderNo  = "";
    /**
     * CpId    : CP구분값
     */
    private String CpId    = "";
    /**
     * CpUserId : CP 사용자ID
     */
    private String CpUserId = "";
    /**
     * CpUserIp : CP 사용자IP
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

            // The order of the adds below fixes each value's position in the packet.
            param = new ArrayList<>();

            param.add(this.getMerchantPwd());
            param.add(this.getOrderNo());
            param.add(this.getCpId());
            param.add(this.getCpUserId());
            param.add(this.getCpUserIp());
            // The reserved getters are not overridden here, so values set through setReserved01/02
            // are sent as given.
            param.add(this.getReserved01());
            param.add(this.getReserved02());

            packet = MakePacket(param, HMAbstract.HMDocType.PaymentStatus);

            rtn = SendSocket(packet);

        }
        catch (Exception ex)
        {
            // null means building or sending failed. The cause is only logged, and printed to
            // standard error when isPrintError is true.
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
