package com.allelor.webpg;

import static org.junit.Assert.assertEquals;

import com.allelor.webpg.crypt.HMICrypt;
import com.allelor.webpg.crypt.HMTripleDes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: a server on 127.0.0.1 that takes one connection, keeps the request line and
 * answers the reply line the test gave (none: it closes without answering).
 */
public class HMTestServer implements AutoCloseable {

	public static final String KEY = "0123456789ABCDEFGHIJKLMN";
	public static final String IV = "abcdefgh";

	private final ServerSocket server;
	private final Thread thread;
	private volatile String request;

	public HMTestServer(String reply) throws IOException {
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		thread = new Thread(() -> {
			try (Socket s = server.accept();
					BufferedReader br = new BufferedReader(new InputStreamReader(s.getInputStream(), "CP949"));
					Writer w = new OutputStreamWriter(s.getOutputStream(), "CP949")) {
				request = br.readLine();
				if (reply != null) {
					w.write(reply + "\n");
					w.flush();
				}
			} catch (IOException e) {
				request = null;
			}
		});
		thread.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** The request line as the server read it: header fields, then the decrypted body fields. */
	public List<String> request(HMICrypt crypt) throws InterruptedException {
		thread.join(5000);
		return open(request, crypt);
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	public static HMICrypt tdes() {
		HMICrypt rtn = new HMTripleDes();
		rtn.setKey(KEY);
		rtn.setIv(IV);
		return rtn;
	}

	/** Checks the length prefix and splits a packet into its six header fields and body fields. */
	public static List<String> open(String packet, HMICrypt crypt) {
		assertEquals(Integer.parseInt(packet.substring(0, 4)), packet.length() - 4);
		String[] head = packet.substring(4).split("\\^", 7);
		List<String> rtn = new ArrayList<String>(Arrays.asList(head).subList(0, 6));
		rtn.addAll(Arrays.asList(crypt.Decrypt(head[6]).split("\\^", -1)));
		return rtn;
	}

	/** A reply line in the layout BaseParser reads, its body encrypted with KEY and IV. */
	public static String reply(String type, String code, String message, String body) {
		String rtn = type + "^20261217120000^ON^0001^0002^M001^" + code + "^" + message
				+ (body == null ? "" : "^" + tdes().Encrypt(body));
		return String.format("%04d", rtn.length()) + rtn;
	}

	/** Points a request at this server with the test key, iv and merchant id. */
	public <T extends HMAbstractParam> T aim(T param) {
		param.setServerIP("127.0.0.1");
		param.setServerPort(getPort());
		param.setCryptKey(KEY);
		param.setCryptIv(IV);
		param.setMerchantId("M001");
		return param;
	}

	/** A result that reads with the test key and iv. */
	public static <T extends HMAbstractParamResult> T keyed(T result) {
		result.setCryptKey(KEY);
		result.setCryptIv(IV);
		return result;
	}
}
