/*
 * The library's one short example: a balance check (7110) sent with HMParamCheckCash to the server
 * named on the command line, its reply parsed with HMParamCheckCashResult.
 *
 * Run after `mvn -B verify`:
 *   java -cp "target/classes:target/dependency/*" example/CheckCashExample.java HOST PORT KEY IV
 */

import com.allelor.webpg.client.HMParamCheckCash;
import com.allelor.webpg.client.HMParamCheckCashResult;

public class CheckCashExample {

	public static void main(String[] args) {
		HMParamCheckCash param = new HMParamCheckCash();
		param.setServerIP(args[0]);
		param.setServerPort(Integer.parseInt(args[1]));
		param.setCryptKey(args[2]);
		param.setCryptIv(args[3]);
		param.setMerchantId("M1000001");
		param.setMerchantPwd("merchant-pwd");
		param.setAllelorId("sample-user");
		param.setAllelorPwd("sample-pwd");
		param.setCpId("CP01");
		param.setCpUserId("cp-user-01");
		param.setCpUserIp("127.0.0.1");

		String reply = param.Send();
		System.out.println("reply: " + reply);

		HMParamCheckCashResult result = new HMParamCheckCashResult();
		result.setCryptKey(args[2]);
		result.setCryptIv(args[3]);
		result.Parse(reply);
		System.out.println("ResCode: " + result.getResCode());
		System.out.println("ResMessage: " + result.getResMessage());
		if (result.getResCode().equals("P000")) {
			System.out.println("RemAmount: " + result.getRemAmount());
		}
	}
}
