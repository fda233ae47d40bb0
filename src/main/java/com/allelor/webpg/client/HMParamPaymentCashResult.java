/*
 * Decodes the reply to a cash-payment request. Parse runs the inherited BaseParser over the text
 * as a PaymentCashResult document and reads the result code and message from the first two items.
 * On SUCCESSCODE it reads twelve more items into the approval, amount, CP and reserved fields.
 * Unlike the cancellation replies, this class does not override the reserved setters, so the two
 * reserved items are kept. Failures are logged rather than thrown, which leaves any field not yet
 * reached at its default.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParamResult;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 즉시입금요청 응답 메세지 클래스
 * 
 */
public class HMParamPaymentCashResult extends HMAbstractParamResult
{

    private  Logger logger = LogManager.getLogger(this.getClass());

    /**
     * OrderNo : 가맹점 주문번호
     */
    private String OrderNo  = "";
    /**
     * AplNo 해피머니승인번호
     */
    private String AplNo  = "";
    /**
     * AplDate 승인일자(YYYYMMDD)
     */
    private String AplDate = "";
    /**
     * 승인시각(HH24MMSS)
     */
    private String AplTime = "";
    /**
     * 상품권코드
     */
    private String AllelorId = "";
    /**
     * 결제금액
     */
    private int    OrderAmount  = 0;
    /**
     * 즉시입금액
     */
    private int    RemAmount  = 0;
    /**
     * CpId 해피머니CP구분값(요청값에 대한 응답값 처리)
     */
    private String CpId    = "";
    /**
     * 해피머니CP사용자ID(요청값에 대한 응답값 처리)
     */
    private String CpUserId = "";
    /**
     * 해피머니CP사용자IP(요청값에 대한 응답값 처리)
     */
    private String CpUserIp = "";


    /**
     * 수신 패킷 해독
     */
    @Override
    public void Parse(String data)
    {
        ArrayList<String> listPacket =null;
        // Read cursor into the parsed list. A success reply therefore needs at least fourteen
        // items: two header items plus twelve fields.
        int nOffset = 0;

        try {

            if (data == null || data.length() <= 0)
            {
                throw new Exception("Parse error! Check argument.");
            }

            listPacket = BaseParser(data, HMAbstract.HMDocType.PaymentCashResult);

            // A size of two or more only guarantees the header. A success reply with fewer than
            // fourteen items makes a get below throw IndexOutOfBoundsException, which the catch
            // logs after the earlier fields have been set.
            if (listPacket == null || listPacket.size() < 2)
            {
                throw new Exception("Parse error! BaseParser return is null.");
            }

            this.setResCode(listPacket.get(nOffset++));
            this.setResMessage(listPacket.get(nOffset++));

            if (this.getResCode().equals(HMAbstractParamResult.SUCCESSCODE))
            {
                this.setOrderNo(listPacket.get(nOffset++));
                this.setAplNo(listPacket.get(nOffset++));
                this.setAplDate(listPacket.get(nOffset++));
                this.setAplTime(listPacket.get(nOffset++));
                this.setAllelorId(listPacket.get(nOffset++));
                // Both amounts are parsed as int. A value that is blank, non-numeric or above
                // 2147483647 stops parsing at that point. For example, a bad RemAmount leaves the
                // CP and reserved fields at their defaults while OrderAmount is already set.
                this.setOrderAmount(Integer.parseInt(listPacket.get(nOffset++)));
                this.setRemAmount(Integer.parseInt(listPacket.get(nOffset++)));
                this.setCpId(listPacket.get(nOffset++));
                this.setCpUserId(listPacket.get(nOffset++));
                this.setCpUserIp(listPacket.get(nOffset++));
                // The reserved items are stored through the inherited setters, so getReserved01/02
                // return them after a successful parse.
                this.setReserved01(listPacket.get(nOffset++));
                this.setReserved02(listPacket.get(nOffset++));
            }

        }
        catch (Exception ex)
        {
            // Nothing is rethrown. Callers learn of a failure only through the log or through
            // fields left at their defaults.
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

    public String getAplDate()
    {
        return AplDate;
    }

    public void setAplDate(String aplDate)
    {
        AplDate = aplDate;
    }

    public String getAplTime()
    {
        return AplTime;
    }

    public void setAplTime(String aplTime)
    {
        AplTime = aplTime;
    }

    public String getAllelorId()
    {
        return AllelorId;
    }

    public void setAllelorId(String allelorId)
    {
        AllelorId = allelorId;
    }

    public int getOrderAmount()
    {
        return OrderAmount;
    }

    public void setOrderAmount(int orderAmount)
    {
        OrderAmount = orderAmount;
    }

    public int getRemAmount()
    {
        return RemAmount;
    }

    public void setRemAmount(int remAmount)
    {
        RemAmount = remAmount;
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
