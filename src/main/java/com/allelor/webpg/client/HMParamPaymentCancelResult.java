/*
 * Decodes the reply to a cancellation request into fields that callers read through getters. Parse
 * passes the raw text to the inherited BaseParser as a PaymentCancelResult document and takes the
 * first two items as the result code and message. Only when the code equals SUCCESSCODE does it
 * read five more items, in fixed order. Failures are logged, not thrown, so fields the parse never
 * reached stay at their defaults: empty strings and zero.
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
public class HMParamPaymentCancelResult extends HMAbstractParamResult
{

    private  Logger logger = LogManager.getLogger(this.getClass());

    /**
     * 가맹점 주문번호
     */
    private String OrderNo  = "";
    /**
     * 해피머니 승인번호
     */
    private String AplNo  = "";
    /**
     * 취소승인일자(YYYYMMDD)
     */
    private String CancelDate = "";
    /**
     * 취소승인시각(HHMMSS)
     */
    private String CancelTime = "";
    /**
     * 취소금액
     */
    private int    CancelAmount  = 0;

    /**
     * 수신 패킷 해독
     */
    @Override
    public void Parse(String data)
    {
        ArrayList<String> listPacket = null;
        // Read cursor into the parsed list. Each get with nOffset++ consumes one item, so the
        // order of the setter calls below must match the order of items in the reply.
        int nOffset = 0;

        try {

            if (data == null || data.length() <= 0)
            {
                throw new Exception("Parse error! Check argument.");
            }

            listPacket = BaseParser(data, HMAbstract.HMDocType.PaymentCancelResult);

            // Fewer than two items means not even the code and message can be read, so this call
            // reports a parse error without setting either one.
            if (listPacket == null || listPacket.size() < 2)
            {
                throw new Exception("Parse error! BaseParser return is null.");
            }

            this.setResCode(listPacket.get(nOffset++));
            this.setResMessage(listPacket.get(nOffset++));

            // For any other code only the code and message are filled. For example, a two-item
            // failure reply leaves OrderNo empty and CancelAmount at 0.
            if (this.getResCode().equals(HMAbstractParamResult.SUCCESSCODE))
            {
                this.setOrderNo(listPacket.get(nOffset++));
                this.setAplNo(listPacket.get(nOffset++));
                this.setCancelDate(listPacket.get(nOffset++));
                this.setCancelTime(listPacket.get(nOffset++));
                // parseInt throws NumberFormatException on a blank or non-numeric amount. The
                // catch below takes it after the four string fields have already been set.
                this.setCancelAmount(Integer.parseInt(listPacket.get(nOffset++)));
            }

        }
        catch (Exception ex)
        {
            // Nothing is rethrown, so a caller learns of failure only from the log, from
            // getResCode, or from fields left at their defaults.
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
        // Always returns null, because Parse reads no reserved items from this reply and the
        // matching setter discards its argument.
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
        //사용 않함
    }

}
