/*
 * Stand-in for the master-search server's task (rte.search.master): the service requests and paid
 * pay years of a policy, as record bytes.
 */
package rte.search.master;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

public class SearchServiceMaster {

	/**
	 * args {type, policyNo}. The value holds three vectors: the policy's service requests
	 * (svauthorizedtrans@srvservice), its paid pay years (paycmast of its type), and its latest
	 * service request by request date and time alone (empty when it has none).
	 */
	public Result execute(String[] args) {
		Vector<byte[]> services = new Vector<byte[]>();
		Vector<byte[]> latest = new Vector<byte[]>();
		String latestTime = "";
		Mrecord sva = Masic.opens("svauthorizedtrans@srvservice");
		for (boolean have = sva != null && sva.first(); have; have = sva.next())
			if (sva.get("policyType").equals(args[0]) && sva.get("policyNo").equals(args[1])) {
				services.add(sva.getBytes());
				if ((sva.get("requestDate") + sva.get("requestTime")).compareTo(latestTime) >= 0) {
					latestTime = sva.get("requestDate") + sva.get("requestTime");
					latest.clear();
					latest.add(sva.getBytes());
				}
			}
		Vector<byte[]> paid = new Vector<byte[]>();
		String file = args[0].equals("O") ? "ord" : args[0].equals("W") ? "whl" : "ind";
		Mrecord payc = Masic.opens("paycmast" + file + "@mstpolicy");
		for (boolean have = payc != null && payc.equal(args[1]); have && payc.get("policyNo").equals(args[1]); have = payc.next())
			paid.add(payc.getBytes());
		Vector<Vector<byte[]>> value = new Vector<Vector<byte[]>>();
		value.add(services);
		value.add(paid);
		value.add(latest);
		return new Result(0, value);
	}
}
