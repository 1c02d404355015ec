/*
 * Hands out non-blocking TCP or UDP clients, one per address string. The first request for an
 * address builds the client, and later requests return the stored one. Every client shares a
 * single scheduler, which is created on first use and runs on its own thread before any client is
 * built.
 */
package sunset.gitcore.android.net.io;

import java.io.IOException;
import java.util.HashMap;

/**
 * 本类提供了封装好的通用网络接口，您可通过它建立TCP/UDP通信。
 * 它使用非阻塞的方式从剔除网络通信的耗时操作。
 */
public class Sunset {

  /**
   * The key is the raw ip string, not the parsed endpoint, so the same address written two
   * different ways gets two clients.
   */
  private static HashMap<String, NioClient> clientMap = new HashMap<>();

  private static NioScheduler scheduler;

  private static void spawnNetworkThread(String name) {
    Thread t = new Thread(scheduler, name);
    t.start();
  }

  /**
   * The outer null test skips locking once the scheduler exists. The inner test stops two racing
   * callers from each creating a scheduler and starting a thread.
   */
  private static void createNioScheduler() {
    if (scheduler == null) {
      synchronized (Sunset.class) {
        if (scheduler == null) {
          scheduler = new NioScheduler();
          spawnNetworkThread("nio scheduler");
        }
      }
    }
  }

  /**
   * 创建非阻塞的网络客户端。如果该地址已经创建了客户端，则取出客户端并返回
   */
  public static NioClient client(String ip) {
    return client(ip, null);
  }

  /**
   * 创建非阻塞的网络客户端。如果该地址已经创建了客户端，则取出客户端并返回
   */
  public static NioClient client(String ip, String localIp) {
    NioClient client = null;
    createNioScheduler();

    EndPoint remoteAddr = new EndPoint(ip);
    // With no local address, null is passed on to the client constructors.
    EndPoint localAddr = localIp != null ? new EndPoint(localIp) : null;

    if (clientMap.containsKey(ip)) {
      client = clientMap.get(ip);
    } else {
      // The protocol parsed from the address picks the client type. Any other protocol leaves the
      // client null.
      switch (remoteAddr.getProtocol()) {
        case "tcp":
          try {
            client = new SocketChannelClient(
                scheduler,
                remoteAddr.toInetSocketAddress(),
                localAddr != null ? localAddr.toInetSocketAddress() : null);
          } catch (IOException e) {
            e.printStackTrace();
          }
          break;

        case "udp":
          try {
            client = new DatagramChannelClient(
                scheduler,
                remoteAddr.toInetSocketAddress(),
                localAddr != null ? localAddr.toInetSocketAddress() : null);
          } catch (IOException e) {
            e.printStackTrace();
          }
          break;

        default:
          break;
      }
      // A null client (unknown protocol or IOException) is not stored, so a later call tries again.
      if (client != null) {
        clientMap.put(ip, client);
      }
    }
    return client;
  }

}
