/*
 * Stand-in for the native mtr library (libmtr, not shipped here) behind org.welnovel.mtr.TraceRoute:
 * a hop-by-hop trace with ordinary sockets. Each hop sends one UDP datagram with a growing TTL and
 * reads the ICMP answer from the socket's error queue (IP_RECVERR, no privileges needed): "time
 * exceeded" names a router on the way, "port unreachable" means the host was reached. Only
 * native_traceroute is provided; the interface and resolver arguments are not used (the system
 * resolves the host). Linux only; scripts/android-build.sh builds it with gcc.
 */
#include <jni.h>
#include <arpa/inet.h>
#include <errno.h>
#include <linux/errqueue.h>
#include <netdb.h>
#include <netinet/in.h>
#include <netinet/ip_icmp.h>
#include <poll.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define MAX_HOPS 30
#define WAIT_MS 1000

static double now_ms(void) {
    struct timeval tv;
    gettimeofday(&tv, NULL);
    return tv.tv_sec * 1000.0 + tv.tv_usec / 1000.0;
}

/* One hop: 1 when the host answered, 0 for a router, -1 for no answer; the answering address in from. */
static int probe(struct sockaddr_in *dest, int ttl, char *from, double *ms) {
    int fd = socket(AF_INET, SOCK_DGRAM, 0);
    if (fd < 0) return -1;
    int on = 1;
    setsockopt(fd, IPPROTO_IP, IP_TTL, &ttl, sizeof(ttl));
    setsockopt(fd, IPPROTO_IP, IP_RECVERR, &on, sizeof(on));
    struct sockaddr_in to = *dest;
    to.sin_port = htons(33434 + ttl);
    double start = now_ms();
    int result = -1;
    if (sendto(fd, "mtr", 3, 0, (struct sockaddr *) &to, sizeof(to)) >= 0) {
        struct pollfd pfd = {fd, POLLERR | POLLIN, 0};
        double deadline = start + WAIT_MS;
        while (result == -1 && now_ms() < deadline) {
            if (poll(&pfd, 1, (int) (deadline - now_ms()) + 1) <= 0) break;
            char data[64], control[512];
            struct sockaddr_in peer;
            struct iovec iov = {data, sizeof(data)};
            struct msghdr msg = {0};
            msg.msg_name = &peer;
            msg.msg_namelen = sizeof(peer);
            msg.msg_iov = &iov;
            msg.msg_iovlen = 1;
            msg.msg_control = control;
            msg.msg_controllen = sizeof(control);
            if (recvmsg(fd, &msg, MSG_ERRQUEUE) < 0) {
                if (recv(fd, data, sizeof(data), MSG_DONTWAIT) >= 0) {  /* a reply from the host itself */
                    inet_ntop(AF_INET, &dest->sin_addr, from, INET_ADDRSTRLEN);
                    result = 1;
                }
                continue;
            }
            for (struct cmsghdr *c = CMSG_FIRSTHDR(&msg); c; c = CMSG_NXTHDR(&msg, c)) {
                if (c->cmsg_level != IPPROTO_IP || c->cmsg_type != IP_RECVERR) continue;
                struct sock_extended_err *err = (struct sock_extended_err *) CMSG_DATA(c);
                struct sockaddr_in *offender = (struct sockaddr_in *) SO_EE_OFFENDER(err);
                inet_ntop(AF_INET, &offender->sin_addr, from, INET_ADDRSTRLEN);
                if (err->ee_origin == SO_EE_ORIGIN_ICMP) {
                    result = err->ee_type == ICMP_TIME_EXCEEDED ? 0 : 1;
                }
            }
        }
    }
    *ms = now_ms() - start;
    close(fd);
    return result;
}

JNIEXPORT jstring JNICALL Java_org_welnovel_mtr_TraceRoute_native_1traceroute(
        JNIEnv *env, jobject self, jstring jhost, jstring interface_addr, jstring resolver) {
    const char *host = (*env)->GetStringUTFChars(env, jhost, NULL);
    char report[8192];
    size_t used = 0;
    struct addrinfo hints = {0}, *info = NULL;
    hints.ai_family = AF_INET;
    hints.ai_socktype = SOCK_DGRAM;
    if (getaddrinfo(host, NULL, &hints, &info) != 0 || info == NULL) {
        snprintf(report, sizeof(report), "traceroute to %s: unknown host\n", host);
    } else {
        struct sockaddr_in dest = *(struct sockaddr_in *) info->ai_addr;
        freeaddrinfo(info);
        char ip[INET_ADDRSTRLEN];
        inet_ntop(AF_INET, &dest.sin_addr, ip, sizeof(ip));
        used += snprintf(report + used, sizeof(report) - used, "traceroute to %s (%s)\n", host, ip);
        for (int ttl = 1; ttl <= MAX_HOPS && used < sizeof(report) - 64; ttl++) {
            char from[INET_ADDRSTRLEN] = "*";
            double ms = 0;
            int reached = probe(&dest, ttl, from, &ms);
            if (reached < 0) {
                used += snprintf(report + used, sizeof(report) - used, "%2d  *\n", ttl);
            } else {
                used += snprintf(report + used, sizeof(report) - used, "%2d  %s  %.3f ms\n", ttl, from, ms);
            }
            if (reached == 1) break;
        }
    }
    (*env)->ReleaseStringUTFChars(env, jhost, host);
    return (*env)->NewStringUTF(env, report);
}
