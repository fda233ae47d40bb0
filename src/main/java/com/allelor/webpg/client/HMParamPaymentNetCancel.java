/*
 * Builds and sends a cancellation request. Callers set the order, date, cancel type, amount and
 * memo, then call Send. Send requires a non-null CancelType, lists six values in fixed order,
 * packs them with MakePacket as a PaymentNetCancel document, and returns the result of SendSocket.
 * The reserved getters return null, the reserved setters ignore their input, and Send adds no
 * reserved values to the packet. Any failure is logged and reported to the caller as null.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParam;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Holds one cancellation request. Its instance fields are the only state Send reads, so they must
 * be set before Send is called.
 */
public class HMParamPaymentNetCancel extends HMAbstractParam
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
     * AplDate : 승인 또는 예약일자( YYYYMMDD)
     */
    private String AplDate  = "";
    /**
     * CancelType : 거래구분
     */
    private HMAbstract.HMAplType  CancelType   = null;
    /**
     * CancelAmount : 취소금액
     */
    private int    CancelAmount = 0;
    /**
     * CancelMemo : 취소 메모
     */
    private String CancelMemo   = "";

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

            // CancelType starts as null and its toString is written into the packet, so a missing
            // type is rejected up front. The exception is caught below and Send returns null.
            if (this.getCancelType() == null)
            {
                throw new Exception("Check CancelType!");
            }

            param = new ArrayList<String>();

            param.add(this.getMerchantPwd());
            param.add(this.getOrderNo());
            param.add(this.getAplDate());
            // The constant's toString supplies the text that is sent, so changing HMAplType's
            // string form changes the packet.
            param.add(this.getCancelType().toString());
            // The amount is sent as a decimal string, so 5000 becomes "5000". Zero is sent as "0",
            // since nothing here checks it.
            param.add(Integer.toString(this.getCancelAmount()));
            param.add(this.getCancelMemo());

            packet = MakePacket(param, HMAbstract.HMDocType.PaymentNetCancel);

            rtn = SendSocket(packet);

        }
        catch (Exception ex)
        {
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

    public String getAplDate()
    {
        return AplDate;
    }

    public void setAplDate(String aplDate)
    {
        AplDate = aplDate;
    }

    public HMAbstract.HMAplType getCancelType()
    {
        return CancelType;
    }

    public void setCancelType(HMAbstract.HMAplType cancelType)
    {
        CancelType = cancelType;
    }

    public int getCancelAmount()
    {
        return CancelAmount;
    }

    public void setCancelAmount(int cancelAmount)
    {
        CancelAmount = cancelAmount;
    }

    public String getCancelMemo()
    {
        return CancelMemo;
    }

    public void setCancelMemo(String cancelMemo)
    {
        CancelMemo = cancelMemo;
    }


    /**
     * 예비필드 값을 가져온다.(사용 않함)
     */
    @Deprecated
    @Override
    public String getReserved01(){
        // Always returns null. Send never reads the reserved fields, and setReserved01/02 discard
        // their input.
        return null;
    }
    /**
     * 예비필드 값을 입력한다.
     */
    @Override
    @Deprecated
    public void setReserved01(String reserved01){
        //사용 않함
    }

    /**
     * 예비필드 값을 가져온다.(사용 않함)
     */
    @Deprecated
    @Override
    public String getReserved02(){
        return null;
    }
    /**
     * 예비필드 값을 입력한다.
     */
    @Override
    @Deprecated
    public void setReserved02(String reserved02){
    //예약값은 사용 안함
    }

}
