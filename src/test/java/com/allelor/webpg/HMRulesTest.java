/*
 * Covers the edge cases the jobs rest on: which requests Send refuses to build, how addGiftCard
 * filters its input, where parsing stops on an unknown code, which reply shapes count as no reply,
 * the P9xx codes that transport failures turn into, and the unencrypted PLAIN mode.
 */
package com.allelor.webpg;

import static com.allelor.webpg.HMTestServer.keyed;
import static com.allelor.webpg.HMTestServer.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.allelor.webpg.HMAbstract.HMChargeKind;
import com.allelor.webpg.client.HMParamChargeCash;
import com.allelor.webpg.client.HMParamChargeCashResult;
import com.allelor.webpg.client.HMParamCheckCash;
import com.allelor.webpg.client.HMParamCheckCashResult;
import com.allelor.webpg.client.HMParamPaymentCancel;
import com.allelor.webpg.client.HMParamPaymentNetCancel;
import com.allelor.webpg.client.HMParamPaymentStatusResult;
import com.allelor.webpg.crypt.HMICrypt;
import com.allelor.webpg.crypt.HMPlain;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;

/**
 * The rules and error paths the jobs rest on.
 */
public class HMRulesTest {

	/**
	 * Parses any reply line with a keyed balance-check result and keeps only its code, so an empty
	 * string means the line was not taken as a reply.
	 */
	private static String code(String reply) {
		HMParamCheckCashResult result = keyed(new HMParamCheckCashResult());
		result.Parse(reply);
		return result.getResCode();
	}

	@Test
	public void requestsWithoutTheirRequiredValueAreNotSent() {
		// Each of these requests lacks a value its job needs: a charge kind, a gift card, or
		// everything on a new cancel. Send gives null instead of a P9xx reply line.
		HMParamChargeCash charge = new HMParamChargeCash();
		charge.addGiftCard("GN1", "20271231");
		assertNull(charge.Send());

		charge = new HMParamChargeCash();
		charge.setChargeKind(HMChargeKind.Barcode);
		assertNull(charge.Send());

		assertNull(new HMParamPaymentCancel().Send());
		assertNull(new HMParamPaymentNetCancel().Send());
	}

	@Test
	public void addGiftCardRefusesBlankValues() {
		HMParamChargeCash charge = new HMParamChargeCash();
		// A whitespace-only number or a null date is refused and leaves the count at 0.
		assertFalse(charge.addGiftCard(" ", "20271231"));
		assertFalse(charge.addGiftCard("GN1", null));
		assertEquals(0, charge.getGiftQty());
		assertTrue(charge.addGiftCard("GN1", "20271231"));
		assertEquals(1, charge.getGiftQty());
	}

	@Test
	public void anUnknownChargeKindOrAplTypeStopsTheParse() {
		HMParamChargeCashResult charge = keyed(new HMParamChargeCashResult());
		// G9 is no known charge kind. remAmount, read before it, is kept, but the kind, the gift
		// quantity and every later field such as cpId stay at their defaults.
		charge.Parse(reply("7131", "P000", "OK", "ID1^25000^G9^1^P000^GN1^20271231^25000^CP1^U1^U2^R1^R2"));
		assertEquals(25000, charge.getRemAmount());
		assertNull(charge.getChargeKind());
		assertEquals(0, charge.getGiftQty());
		assertEquals("", charge.getCpId());

		HMParamPaymentStatusResult status = keyed(new HMParamPaymentStatusResult());
		// The unknown status X1 behaves the same way: the approval number before it is read, and
		// the amount after it stays 0.
		status.Parse(reply("7171", "P000", "OK", "ORD1^APL1^X1^15000^0^15000^CP1^U1^U2^R1^R2"));
		assertEquals("APL1", status.getAdmitNo());
		assertNull(status.getAplStatus());
		assertEquals(0, status.getAplAmount());
	}

	@Test
	public void aRefusedReplySetsOnlyCodeAndMessage() {
		HMParamCheckCashResult result = keyed(new HMParamCheckCashResult());
		// With a code other than P000 the body is ignored even though it decrypts.
		result.Parse(reply("7111", "P101", "Refused", "ID1^PK1^15000^CP1^U1^U2^R1^R2"));
		assertEquals("P101", result.getResCode());
		assertEquals("Refused", result.getResMessage());
		assertEquals("", result.getAllelorId());
		assertEquals(0, result.getRemAmount());

		// a merchant without a hot key: seven fields, code and message at 5 and 6
		assertEquals("P102", code("7111^20261217120000^ON^0001^0002^P102^Refused"));
		// fewer than seven fields is no reply
		assertEquals("", code("7111^P000^OK"));
		// a success body that does not decrypt is no reply
		assertEquals("", code("7111^20261217120000^ON^0001^0002^M001^P000^OK^notbase64!"));
	}

	@Test
	public void transportFailuresComeBackAsReplies() throws Exception {
		HMParamCheckCash param = new HMParamCheckCash();
		param.setCryptKey(HMTestServer.KEY);
		param.setCryptIv(HMTestServer.IV);
		assertEquals("P900", code(param.Send()));

		// Binding and then closing a socket leaves a port with nothing listening, so the connect
		// fails and comes back as P901.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			param.setServerPort(closed.getLocalPort());
		}
		param.setServerIP("127.0.0.1");
		assertEquals("P901", code(param.Send()));

		// A server given no reply closes after reading the request, and that empty answer becomes
		// P903.
		try (HMTestServer server = new HMTestServer(null)) {
			assertEquals("P903", code(server.aim(param).Send()));
		}
	}

	@Test
	public void plainCryptSendsAndReadsTheBodyUnencrypted() throws Exception {
		String reply = "7111^20261217120000^ON^0001^0002^M001^P000^OK^ID1^PK1^15000^CP1^U1^U2^R1^R2";
		try (HMTestServer server = new HMTestServer(String.format("%04d", reply.length()) + reply)) {
			HMParamCheckCash param = server.aim(new HMParamCheckCash());
			param.setCryptType(HMICrypt.CryptType.PLAIN);
			param.setAllelorId("ID1");
			String res = param.Send();
			List<String> request = server.request(new HMPlain());
			// Index 6 is the unset merchant password, so the allelor id lands at index 7, readable
			// without any key.
			assertEquals("ID1", request.get(7));

			// No key or iv is set on this result; in PLAIN mode it reads the body as it is.
			HMParamCheckCashResult result = new HMParamCheckCashResult();
			result.setCryptType(HMICrypt.CryptType.PLAIN);
			result.Parse(res);
			assertEquals(15000, result.getRemAmount());
			assertEquals("R2", result.getReserved02());
		}
	}
}
