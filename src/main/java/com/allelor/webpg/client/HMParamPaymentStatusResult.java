/*
 * Decodes the reply to an order status query. Parse runs BaseParser with the CheckCashResult
 * document type and reads the code and message. On SUCCESSCODE it reads eleven more items: the
 * order and approval numbers, the transaction type, three int amounts, the CP identifiers and two
 * reserved values. The transaction type arrives as text and is mapped back to an HMAplType
 * constant by comparing it against each constant's toString. Failures, including an unknown type,
 * are logged rather than thrown.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParamResult;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 승인,예약,취소 거래 일회조회 응답 메세지 클래스
 * 
 */
public class HMParamPaymentStatusResult extends HMAbstractParamResult
{

    private  Logger logger = LogManager.getLogger(this.getClass());

    /**
     * OrderNo 가맹점 주문번호
     */
    private String OrderNo  = "";
    /**
     * 해피머니승인번호
     */
    private String AdmitNo  = "";
    /**
     * AplStatus 거래구분
     */
    private HMAbstract.HMAplType  AplStatus = null;
    /**
     * AplAmount 신청금액
     */
    private int    AplAmount  = 0;
    /**
     * CancelAmount    취소금액
     */
    private int    CancelAmount = 0;
    /**
     * RemAmount 충전가능금액
     */
    private int    RemAmount  = 0;
    /**
     * CpId 해피머니CP구분값(요청값에 대한 응답값 처리)
     */
    private String CpId    = "";
    /**
     * CpUserId 해피머니CP사용자ID(요청값에 대한 응답값 처리)
     */
    private String CpUserId = "";
    /**
     * CpUserIp 해피머니CP사용자IP(요청값에 대한 응답값 처리)
     */
    private String CpUserIp = "";

    /**
     * 수신 패킷 해독
     */
    @Override
    public void Parse(String data)
    {
        ArrayList<String> listPacket =null;
        // Read cursor into the parsed list. A success reply needs at least thirteen items: two
        // header items plus eleven fields.
        int nOffset = 0;
        // Stays null unless some constant's text matches the received type, which is how an
        // unknown type is detected below.
        HMAbstract.HMAplType aplType =null;
        String strAplType = "";

        try {

            if (data == null || data.length() <= 0)
            {
                throw new Exception("Parse error! Check argument.");
            }

            listPacket = BaseParser(data, HMAbstract.HMDocType.CheckCashResult);

            if (listPacket == null || listPacket.size() < 2)
            {
                throw new Exception("Parse error! BaseParser return is null.");
            }

            this.setResCode(listPacket.get(nOffset++));
            this.setResMessage(listPacket.get(nOffset++));

            if (this.getResCode().equals(HMAbstractParamResult.SUCCESSCODE))
            {
                this.setOrderNo(listPacket.get(nOffset++));
                this.setAdmitNo(listPacket.get(nOffset++));

                // The type text is taken exactly as received. The match below is exact and
                // case-sensitive, so surrounding spaces or a different case make the type unknown.
                strAplType = listPacket.get(nOffset++);

                // Linear search over values() that compares toString rather than using valueOf.
                // Matching therefore follows whatever toString returns for each constant, the same
                // text HMParamPaymentNetCancel sends for CancelType.
                for (HMAbstract.HMAplType type : HMAbstract.HMAplType.values())
                {
                    if (type.toString().equals(strAplType))
                    {
                        aplType = type;
                        break;
                    }
                }

                // An unknown type jumps to the catch after OrderNo and AdmitNo are set. AplStatus,
                // the amounts and the CP fields then keep their earlier values.
                if (aplType == null)
                {
                    throw new Exception("Unknown AplType!");
                }

                this.setAplStatus(aplType);
                // The three amounts are read in order. For example, items "10000", "2000" and
                // "5000" give AplAmount 10000, CancelAmount 2000 and RemAmount 5000. A non-numeric
                // item stops parsing at that field.
                this.setAplAmount(Integer.parseInt(listPacket.get(nOffset++)));
                this.setCancelAmount(Integer.parseInt(listPacket.get(nOffset++)));
                this.setRemAmount(Integer.parseInt(listPacket.get(nOffset++)));

                this.setCpId(listPacket.get(nOffset++));
                this.setCpUserId(listPacket.get(nOffset++));
                this.setCpUserIp(listPacket.get(nOffset++));
                // The reserved items go through the inherited setters, which this class does not
                // override, so getReserved01/02 return them.
                this.setReserved01(listPacket.get(nOffset++));
                this.setReserved02(listPacket.get(nOffset++));
            }

        }
        catch (Exception ex)
        {
            // Logged, not rethrown. An unknown type or a short reply shows up only here and in the
            // fields left unset.
            logger.fatal("수신 패킷 해독 오류", ex);
            if (this.isPrintError()) ex.printStackTrace();
        }
        finally
        {
            // Only local references are cleared. The fields set above stay populated for the
            // getters.
            listPacket = null;
            aplType = null;
            strAplType = null;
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

    public String getAdmitNo()
    {
        return AdmitNo;
    }

    public void setAdmitNo(String admitNo)
    {
        AdmitNo = admitNo;
    }

    public HMAbstract.HMAplType getAplStatus()
    {
        return AplStatus;
    }

    public void setAplStatus(HMAbstract.HMAplType aplStatus)
    {
        AplStatus = aplStatus;
    }

    public int getAplAmount()
    {
        return AplAmount;
    }

    public void setAplAmount(int aplAmount)
    {
        AplAmount = aplAmount;
    }

    public int getCancelAmount()
    {
        return CancelAmount;
    }

    public void setCancelAmount(int cancelAmount)
    {
        CancelAmount = cancelAmount;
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
