/*
 * Calls ReturnSurender once with a fixed argument array and prints its status. It also prints
 * element 0 of the returned Vector as a String array, and the fifth and sixth fields of each
 * String array inside element 2.
 */
package rte.bl.dataaccess.service.takaful;

import java.util.Vector;

import manit.rte.Result;

import rte.bl.service.surender.ReturnSurender;

public class TestTakaful {

	public TestTakaful() {

		System.out.println("**----Test : 21684751  0801  25591203 ");
		Result re = new ReturnSurender().execute(new Object[]{"C", "O", "21684751", "0801", "25591203", "F", "9005019", "true", "N", "1", "000"});
		System.out.println("**-----------------ReturnSurender status : "+re.status());
		// This assumes the value is a Vector with at least three elements. Otherwise a
		// ClassCastException or ArrayIndexOutOfBoundsException ends the run.
		Vector vec = (Vector) re.value();

		System.out.println("**----Test : 21684751  0801  25591203 ");
		System.out.println("**-----------vec size :" + vec.size());

		String[] v1 = (String[]) vec.elementAt(0);
		for (int i = 0; i<v1.length; i++) {
			System.out.println("***-------------- v1 --------" +i + ":" + v1[i]);
		}

		Vector vec2 = (Vector) vec.elementAt(2);
		System.out.println("**---------------vec2 size : " +vec2.size());
		for (int i = 0; i<vec2.size(); i++) {
			String[] v2 = (String[]) vec2.elementAt(i);
			// Each inner array must have at least five entries.
			System.out.println("***-------------- v2 --------" +i + ":" + v2[3] + " : " + v2[4]);
		}


	}

	public static void main(String[] args) {

		System.out.println("**--------------Testi **");

		new TestTakaful();
	}
}
