/*
 * Drives each client job end to end against HMTestServer. A test points a request at the server
 * with aim, sends it, then reopens the line the server read and checks its type, merchant id and
 * decrypted body fields in order. It then parses the canned reply with a keyed Result. Every reply
 * comes from reply, so its header carries M001 and its body is triple-DES encrypted with the
 * shared test key and iv. The web check test skips the socket, because its Send returns the packet
 * itself.
 */
package com.allelor.webpg;

import static com.allelor.webpg.HMTestServer.keyed;
import static com.allelor.webpg.HMTestServer.reply;
import static com.allelor.webpg.HMTestServer.tdes;
import static org.junit.Assert.assertEquals;

import com.allelor.webpg.HMAbstract.HMAplType;
import com.allelor.webpg.HMAbstract.HMChargeKind;
import com.allelor.webpg.client.HMParamChargeCash;
import com.allelor.webpg.client.HMParamChargeCashResult;
import com.allelor.webpg.client.HMParamCheckCash;
import com.allelor.webpg.client.HMParamCheckCashResult;
import com.allelor.webpg.client.HMParamPaymentCancel;
import com.allelor.webpg.client.HMParamPaymentCancelResult;
import com.allelor.webpg.client.HMParamPaymentCash;
import com.allelor.webpg.client.HMParamPaymentCashResult;
import com.allelor.webpg.client.HMParamPaymentNetCancel;
import com.allelor.webpg.client.HMParamPaymentNetCancelResult;
import com.allelor.webpg.client.HMParamPaymentStatus;
import com.allelor.webpg.client.HMParamPaymentStatusResult;
import com.allelor.webpg.client.HMParamWebCheckCash;
import com.allelor.webpg.client.HMParamWebCheckCashResult;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * One test a job: the request goes to a test server, which checks its decrypted fields and
 * answers a reply that the matching Result parses.
 */
public class HMJobsTest {

	/**
	 * The loopback address is used both as the user IP sent in requests and inside the canned
	 * replies, so a parsed cpUserIp can be compared back to it.
	 */
	private static final String IP = "127.0.0.1";

	/**
	 * In the opened request, index 0 is the job type and index 5 is the merchant id that aim sets.
	 * Everything from index 6 on is the decrypted body, which must match body exactly, including
	 * empty strings for optional fields that were never set.
	 */
	private static void assertRequest(List<String> request, String type, String... body) {
		assertEquals(type, request.get(0));
		assertEquals("M001", request.get(5));
		assertEquals(Arrays.asList(body), request.subList(6, request.size()));
	}

	@Test
	public void checkCash() throws Exception {
		// The 7111 reply body runs id, pay key, remaining amount, cp id, user id, user ip and two
		// reserved fields; the result below reads remAmount 15000 from the third field.
		try (HMTestServer server = new HMTestServer(reply("7111", "P000", "OK", "ID1^PK1^15000^CP1^U1^" + IP + "^R1^R2"))) {
			HMParamCheckCash param = server.aim(new HMParamCheckCash());
			param.setMerchantPwd("MPW");
			param.setAllelorId("ID1");
			param.setAllelorPwd("PW1");
			param.setCpId("CP1");
			param.setCpUserId("U1");
			param.setCpUserIp(IP);
			param.setReserved01("R1");
			param.setReserved02("R2");
			// Send returns the server's reply line, and the request is inspected only afterwards,
			// because request() first joins the server thread and only then decrypts what it read.
			String res = param.Send();
			assertRequest(server.request(tdes()), "7110", "MPW", "ID1", "PW1", "CP1", "U1", IP, "R1", "R2");

			// The result must decrypt with the same key and iv the reply was encrypted with, and
			// getMerchantId returns M001 from the reply header, since the body does not carry it.
			HMParamCheckCashResult result = keyed(new HMParamCheckCashResult());
			result.Parse(res);
			assertEquals("P000", result.getResCode());
			assertEquals("M001", result.getMerchantId());
			assertEquals("PK1", result.getPayKey());
			assertEquals(15000, result.getRemAmount());
			assertEquals(IP, result.getCpUserIp());
			assertEquals("R2", result.getReserved02());
		}
	}

	@Test
	public void paymentCash() throws Exception {
		try (HMTestServer server = new HMTestServer(reply("7121", "P000", "OK",
				"ORD1^APL1^20261217^120000^ID1^15000^5000^CP1^U1^" + IP + "^R1^R2"))) {
			HMParamPaymentCash param = server.aim(new HMParamPaymentCash());
			param.setMerchantPwd("MPW");
			param.setOrderNo("ORD1");
			param.setOrderDate("20261217");
			param.setOrderAmount(15000);
			param.setAllelorId("ID1");
			param.setPayKey("PK1");
			param.setCpId("CP1");
			param.setCpUserId("U1");
			param.setCpUserIp(IP);
			String res = param.Send();
			// Reserved01 and Reserved02 were never set, so they travel as two trailing empty
			// fields, and the int order amount is sent as its decimal text.
			assertRequest(server.request(tdes()), "7120", "MPW", "ORD1", "20261217", "15000", "ID1", "PK1", "CP1", "U1", IP, "", "");

			HMParamPaymentCashResult result = keyed(new HMParamPaymentCashResult());
			result.Parse(res);
			assertEquals("P000", result.getResCode());
			assertEquals("APL1", result.getAplNo());
			assertEquals(15000, result.getOrderAmount());
			assertEquals(5000, result.getRemAmount());
			assertEquals("R2", result.getReserved02());
		}
	}

	@Test
	public void chargeCashWithTwoGiftCodes() throws Exception {
		// After remaining amount 25000, the reply gives charge kind G2, a quantity of 2 and then
		// one four-field block per card: code, number, date, amount. Gift card index 1 is
		// therefore the GN2 block with 5000.
		try (HMTestServer server = new HMTestServer(reply("7131", "P000", "OK",
				"ID1^25000^G2^2^P000^GN1^20271231^10000^P000^GN2^20271231^5000^CP1^U1^" + IP + "^R1^R2"))) {
			HMParamChargeCash param = server.aim(new HMParamChargeCash());
			param.setMerchantPwd("MPW");
			param.setAllelorId("ID1");
			param.setPayKey("PK1");
			param.setChargeKind(HMChargeKind.Pin);
			param.addGiftCard("GN1", "20271231");
			param.addGiftCard("GN2", "20271231");
			param.setCpId("CP1");
			param.setCpUserId("U1");
			param.setCpUserIp(IP);
			String res = param.Send();
			// Pin goes out as G2, and the card count comes before the cards, so the two
			// addGiftCard calls give 2 followed by each number and date pair in the order they
			// were added.
			assertRequest(server.request(tdes()), "7130", "MPW", "ID1", "PK1", "G2", "2",
					"GN1", "20271231", "GN2", "20271231", "CP1", "U1", IP, "", "");

			HMParamChargeCashResult result = keyed(new HMParamChargeCashResult());
			result.Parse(res);
			assertEquals("P000", result.getResCode());
			assertEquals(25000, result.getRemAmount());
			assertEquals(HMChargeKind.Pin, result.getChargeKind());
			assertEquals(2, result.getGiftQty());
			assertEquals("GN2", result.getGiftCard(1).getGiftNo());
			assertEquals(5000, result.getGiftCard(1).getGiftAmount());
			assertEquals("R2", result.getReserved02());
		}
	}

	@Test
	public void partCancel() throws Exception {
		// The 7151 reply body holds only order number, approval number, approval date, cancel time
		// and cancel amount, with no user or reserved fields.
		try (HMTestServer server = new HMTestServer(reply("7151", "P000", "OK", "ORD1^APL1^20261217^130000^5000"))) {
			HMParamPaymentCancel param = server.aim(new HMParamPaymentCancel());
			param.setMerchantPwd("MPW");
			param.setOrderNo("ORD1");
			param.setAplNo("APL1");
			param.setAplDate("20261217");
			param.setCancelType(HMAplType.PartCancel);
			param.setCancelAmount(5000);
			param.setCancelMemo("memo");
			String res = param.Send();
			// PartCancel is sent as D2, between the approval date and the amount.
			assertRequest(server.request(tdes()), "7150", "MPW", "ORD1", "APL1", "20261217", "D2", "5000", "memo");

			HMParamPaymentCancelResult result = keyed(new HMParamPaymentCancelResult());
			result.Parse(res);
			assertEquals("P000", result.getResCode());
			assertEquals("130000", result.getCancelTime());
			assertEquals(5000, result.getCancelAmount());
		}
	}

	@Test
	public void netCancel() throws Exception {
		// No approval number is set or sent here, so the body goes straight from order number to
		// date and AllCancel is sent as D1; the approval number still comes back in the reply.
		try (HMTestServer server = new HMTestServer(reply("7161", "P000", "OK", "ORD1^APL1^20261217^130000^15000"))) {
			HMParamPaymentNetCancel param = server.aim(new HMParamPaymentNetCancel());
			param.setMerchantPwd("MPW");
			param.setOrderNo("ORD1");
			param.setAplDate("20261217");
			param.setCancelType(HMAplType.AllCancel);
			param.setCancelAmount(15000);
			param.setCancelMemo("memo");
			String res = param.Send();
			assertRequest(server.request(tdes()), "7160", "MPW", "ORD1", "20261217", "D1", "15000", "memo");

			HMParamPaymentNetCancelResult result = keyed(new HMParamPaymentNetCancelResult());
			result.Parse(res);
			assertEquals("P000", result.getResCode());
			assertEquals("APL1", result.getAplNo());
			assertEquals(15000, result.getCancelAmount());
		}
	}

	@Test
	public void paymentStatus() throws Exception {
		// The third reply field D2 is read back as PartCancel, followed by the amounts 15000
		// ordered, 5000 cancelled and 10000 remaining.
		try (HMTestServer server = new HMTestServer(reply("7171", "P000", "OK",
				"ORD1^APL1^D2^15000^5000^10000^CP1^U1^" + IP + "^R1^R2"))) {
			HMParamPaymentStatus param = server.aim(new HMParamPaymentStatus());
			param.setMerchantPwd("MPW");
			param.setOrderNo("ORD1");
			param.setCpId("CP1");
			param.setCpUserId("U1");
			param.setCpUserIp(IP);
			param.setReserved01("R1");
			String res = param.Send();
			// Only Reserved01 was set, so the first reserved field is R1 and the second is empty.
			assertRequest(server.request(tdes()), "7170", "MPW", "ORD1", "CP1", "U1", IP, "R1", "");

			HMParamPaymentStatusResult result = keyed(new HMParamPaymentStatusResult());
			result.Parse(res);
			assertEquals("P000", result.getResCode());
			assertEquals(HMAplType.PartCancel, result.getAplStatus());
			assertEquals(5000, result.getCancelAmount());
			assertEquals(10000, result.getRemAmount());
			assertEquals("R2", result.getReserved02());
		}
	}

	@Test
	public void webCheckBuildsThePacketAndReadsTheReply() {
		HMParamWebCheckCash param = new HMParamWebCheckCash();
		param.setCryptKey(HMTestServer.KEY);
		param.setCryptIv(HMTestServer.IV);
		param.setMerchantId("M001");
		param.setMerchantPwd("MPW");
		// No server is aimed here. The test sets key, iv and merchant id itself and opens the
		// returned packet directly; its type is 7110, the same as the balance check.
		param.setProdAdmount(15000);
		param.setProduct("Prod");
		param.setReturnUrl("/done");
		param.setCurrentDate("20261217");
		param.setExpireDate("20261218");
		param.setCpId("CP1");
		assertRequest(HMTestServer.open(param.Send(), tdes()), "7110",
				"MPW", "15000", "Prod", "/done", "20261217", "20261218", "CP1", "", "", "", "");

		HMParamWebCheckCashResult result = keyed(new HMParamWebCheckCashResult());
		// The reply's code and message fields are empty, yet the test expects P000 for a wcheckr
		// reply that has a body.
		result.Parse(reply("wcheckr", "", "", "ID1^PK1^20000^15000^15000^Prod^/done^20261217^20261218^CP1^U1^" + IP + "^R1^R2"));
		assertEquals("P000", result.getResCode());
		assertEquals("M001", result.getMerchantId());
		assertEquals(20000, result.getRemAmount());
		assertEquals(15000, result.getAmount());
		assertEquals("20261218", result.getExpireDate());
		assertEquals("R2", result.getReserved02());

		// a wcheckr reply with no body is not a success
		result = keyed(new HMParamWebCheckCashResult());
		result.Parse("wcheckr^20261217120000^ON^0001^0002^M001^^");
		assertEquals("", result.getResCode());
	}
}
