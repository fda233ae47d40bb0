/*
 * Decodes the reply document typed PaymentNetCancelResult into cancellation details read through
 * getters. Parse runs the inherited BaseParser and reads the result code and message from the
 * first two items. On SUCCESSCODE it reads five fields in fixed order: order number, approval
 * number, cancel date, cancel time and amount. The reserved getters return null and the reserved
 * setters ignore input, so no reserved data is kept. Errors are logged and swallowed, leaving
 * unreached fields as they were.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParamResult;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 즉시입금 취소 응답 메세지 클래스
 * 
 */
public class HMParamPaymentNetCancelResult extends HMAbstractParamResult
{

    private  Logger logger = LogManager.getLogger(this.getClass());

    /**
     * OrderNo 가맹점 주문번호
     */
    private String OrderNo  = "";
    /**
     * AplNo 해피머니승인번호
     */
    private String AplNo  = "";
    /**
     * CancelDate 취소승인일자(YYYYMMDD)
     */
    private String CancelDate = "";
    /**
     * CancelTime 취소승인시각(HHMMSS)
     */
    private String CancelTime = "";
    /**
     * CancelAmount 취소금액
     */
    private int    CancelAmount  = 0;

    /**
     * 수신 패킷 해독
     */
    @Override
    public void Parse(String data)
    {
        ArrayList<String> listPacket = null;
        // Read cursor into the parsed list. A success reply needs at least seven items: two header
        // items plus five fields.
        int nOffset = 0;

        try {

            if (data == null || data.length() <= 0)
            {
                throw new Exception("Parse error! Check argument.");
            }

            listPacket = BaseParser(data, HMAbstract.HMDocType.PaymentNetCancelResult);

            if (listPacket == null || listPacket.size() < 2)
            {
                throw new Exception("Parse error! BaseParser return is null.");
            }

            this.setResCode(listPacket.get(nOffset++));
            this.setResMessage(listPacket.get(nOffset++));

            // Only the success code unlocks the body. For any other code the reply is treated as
            // header only, so getOrderNo stays empty and getCancelAmount stays 0.
            if (this.getResCode().equals(HMAbstractParamResult.SUCCESSCODE))
            {
                this.setOrderNo(listPacket.get(nOffset++));
                this.setAplNo(listPacket.get(nOffset++));
                this.setCancelDate(listPacket.get(nOffset++));
                this.setCancelTime(listPacket.get(nOffset++));
                // The amount is parsed last. If it is not a valid int, the four string fields are
                // already set while CancelAmount keeps its earlier value.
                this.setCancelAmount(Integer.parseInt(listPacket.get(nOffset++)));
            }

        }
        catch (Exception ex)
        {
            // Parse returns normally after logging, so callers must rely on the result code and
            // fields rather than on an exception.
            logger.fatal("수신 패킷 해독 오류", ex);
            if (this.isPrintError()) ex.printStackTrace();
        }
        finally
        {
            listPacket = null;
        }
    }

    public String getOrderNo()
    {
        return OrderNo;
    }

    public void setOrderNo(String orderNo)
    {
        OrderNo = orderNo;
    }

    public String getAplNo()
    {
        return AplNo;
    }

    public void setAplNo(String aplNo)
    {
        AplNo = aplNo;
    }

    public String getCancelDate()
    {
        return CancelDate;
    }

    public void setCancelDate(String cancelDate)
    {
        CancelDate = cancelDate;
    }

    public String getCancelTime()
    {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime)
    {
        CancelTime = cancelTime;
    }

    public int getCancelAmount()
    {
        return CancelAmount;
    }

    public void setCancelAmount(int cancelAmount)
    {
        CancelAmount = cancelAmount;
    }

    /**
     * 예비필드 값을 가져온다.(응답값 사용 않함)
     */
    @Deprecated
    @Override
    public String getReserved01(){
        // Always returns null, because a successful parse reads no reserved items and the setter
        // ignores its input.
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
     * 예비필드 값을 가져온다.(응답값 사용 않함)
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
