/*
 * Stand-in for the company's support library (utility.support): the vector the services hand on.
 */
package utility.support;

public class MyVector extends java.util.Vector<Object> {
}
