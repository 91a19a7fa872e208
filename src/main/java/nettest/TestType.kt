/*
 * The three kinds of network test that a result can record.
 */
package nettest

enum class TestType { PING, SERVICE_TEST, TRACEROUTE }
