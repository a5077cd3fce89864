/*
 * Publishes task messages to per-user CometD channels named by CHANNEL followed by a recipient id,
 * taking the recipients as a comma-separated list. When the current thread's request came from a
 * branch, it keeps one BayeuxClient and HttpClient per branch address. It handshakes with the
 * user's token and reuses that connection while it stays connected. Otherwise it publishes through
 * this service's local session on the in-process Bayeux server, creating persistent channels on
 * first use. A separate method publishes to an offline channel named in offline.properties.
 */
package com.oblatro.bankfusion.subsystem.task.comet.config;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.cometd.bayeux.Channel;
import org.cometd.bayeux.client.ClientSessionChannel;
import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.bayeux.server.ConfigurableServerChannel;
import org.cometd.bayeux.server.ServerSession;
import org.cometd.client.BayeuxClient;
import org.cometd.client.transport.ClientTransport;
import org.cometd.client.transport.LongPollingTransport;
import org.cometd.server.AbstractService;
import org.eclipse.jetty.client.HttpClient;

public  class CometService extends AbstractService {	
	
    /**
     * This value is both the default CHANNEL prefix and the fallback offline channel name.
     * Recipient ids are appended directly, so recipient u1 gives /channel/u1.
     */
    private static final String defaultChannel = "/channel/";
	private static final String CHANNEL = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
		    "COMETD_CHANNEL",
		    defaultChannel);
	private final BayeuxServer bayeux;
	  
	/**
	 * Keyed by branch address and paired by key with httpClientMap, so a stale BayeuxClient and
	 * its HttpClient are removed together.
	 */
	private Map<String, BayeuxClient> clientMap = new HashMap<String, BayeuxClient>();
	private final Map<String, HttpClient> httpClientMap = new HashMap<String, HttpClient>();
    private static final transient Log LOG = LogFactory.getLog(CometService.class.getName()); 

	public CometService(BayeuxServer bayeux) {
		// Registers the service under the name BFTask. Its local session is the one both
		// server-side publish paths send from.
		super(bayeux, "BFTask");
		this.bayeux = bayeux;
	} 	
	

	/**
	 * Every channel this service creates is bound to this method by addService. Its body is empty,
	 * so messages arriving on those channels get no server-side handling.
	 */
	public void processReq(ServerSession remote, Map data) {       
	}

	public  void sendMsgToCometChannel(final Map message, final String recipient) {
															
		// Routing depends on thread-local request context, so this must run on the thread that
		// handles the request.
		final Boolean isRequestFromBranch = BankFusionThreadLocal.isRequestFromBranch();
		
		if (isRequestFromBranch) {
			sendMessageToBranchComet(message, recipient);
		} else {
			sendMessageToServerComet(message, recipient);			
		}
	}

	/**
	 * Synchronized so that concurrent sends don't both build clients or update the two maps at
	 * once. As a result, the five-second wait below also blocks every other caller.
	 */
	private synchronized void sendMessageToBranchComet(final Map message,
			final String recipient) {
		final String branchAddress = BankFusionThreadLocal
				.getRequestingBranchAddress();

		// Splitting "a,b" gives two channels. Spaces are kept, so "a, b" publishes to a channel
		// ending in " b".
		final String[] recipients = recipient.split(",");
		BayeuxClient client = null;
		boolean activeClient = false;

		if (clientMap.containsKey(branchAddress)) {
			client = clientMap.get(branchAddress);
			// A cached client is reused only if it is both connected and handshaken. Otherwise it
			// is dropped and disconnected, and its HttpClient is stopped before a fresh pair is
			// built.
			activeClient = client.isConnected() && client.isHandshook();
			if (!activeClient) {
				clientMap.remove(branchAddress);
				client.disconnect();
				final HttpClient oldHttpClient = httpClientMap.remove(branchAddress);
				if (oldHttpClient != null) {
					try {
						oldHttpClient.stop();
					} catch (Exception e) {
						LOG.error("Unable to stop HTTP client", e);
					}
				}
			}
		}

		if (!activeClient) {
			final HttpClient httpClient = new HttpClient();
			// Connect and request timeouts are 100000 ms. The long-polling transport below uses a
			// 600000 ms timeout.
			httpClient.setConnectTimeout(100000);
			httpClient.setTimeout(100000L);
			try {
				httpClient.start();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

			Map<String, Object> options = new HashMap<String, Object>();
			options.put(ClientTransport.TIMEOUT_OPTION, 600000);

			// The branch address is concatenated directly with bfweb/cometd/, so it must end with
			// a slash to form a valid URL.
			client = new BayeuxClient(branchAddress + "bfweb/cometd/", new LongPollingTransport(options, httpClient));
			
			client.getChannel(Channel.META_HANDSHAKE).addListener(new MetaHandshakeListener());
			Map<String, Object> userDetails = new HashMap<String, Object>();
			// Nests userToken under authentication under ext, the shape that
			// CometAuthenticator.canHandshake reads from the handshake ext.
			userDetails.put("userToken", BankFusionThreadLocal.getUserLocator().getObjectReference());
			Map<String, Object> authentication = new HashMap<String, Object>();
			authentication.put("authentication", userDetails);
			Map<String, Object> ext = new HashMap<String, Object>();
			ext.put("ext", authentication);
			
			client.handshake(ext);
			try {
				// handshake is asynchronous, so the fixed five-second pause gives it time to
				// finish before isHandshook is checked. A client still pending is cached anyway
				// and is discarded on the next call unless it is connected and handshaken by then.
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			clientMap.put(branchAddress, client);
			httpClientMap.put(branchAddress, httpClient);
		}

		// If the handshake has not succeeded, the message is only logged and dropped; nothing is
		// retried on this call.
		if (client.isHandshook()) {
			for (int iCount = 0; iCount < recipients.length; iCount++) {
				client.getChannel(CHANNEL + recipients[iCount]).publish(message);
			}
		} else {
			LOG.error("Handshake is not sucessfull");
		}
	}

	private void sendMessageToServerComet(final Map message, final String recipient) {														
		// Persistent channels are not removed when they have no subscribers, so a user's channel
		// survives between messages.
		final ConfigurableServerChannel.Initializer initNoMarkup = new ConfigurableServerChannel.Initializer(){
			public void configureChannel(ConfigurableServerChannel channel){
				channel.setPersistent(true);
				}
		};
			
		final String[] recipients=recipient.split(",");		
		for(int iCount=0; iCount < recipients.length;iCount++){	
			// createIfAbsent returns true only for the call that created the channel, so
			// processReq is bound once per channel.
			if (bayeux.createIfAbsent(CHANNEL+recipients[iCount], new ConfigurableServerChannel.Initializer[]{initNoMarkup}))
			{
				addService(CHANNEL+recipients[iCount], "processReq");  
			}			
			final ClientSessionChannel channel = getLocalSession().getChannel(CHANNEL+recipients[iCount]);		
			channel.publish(message);	
		}		
	}


	public Map<String, BayeuxClient> getClientMap() {
		return clientMap;
	}


	
	public void setClientMap(Map<String, BayeuxClient> clientMap) {
		this.clientMap = clientMap;
	}
	
	
	public  void sendMsgToCometOfflineChannel(Map message) {
		// Read on every call, unlike CHANNEL. Without the property, messages go to /channel/
		// itself.
		String offlineChannelName = BankFusionPropertySupport.getProperty("conf/offline.properties",
			    "OFFLINE_CHANNEL",
			    defaultChannel);				
		
		final ConfigurableServerChannel.Initializer initNoMarkup = new ConfigurableServerChannel.Initializer() {
			public void configureChannel(ConfigurableServerChannel channel) {
				channel.setPersistent(true);
			}
		};			
		
		if (bayeux.createIfAbsent(offlineChannelName,
				new ConfigurableServerChannel.Initializer[] { initNoMarkup })) {
			addService(offlineChannelName,"processReq");
		}
		final ClientSessionChannel channel = getLocalSession().getChannel(
				offlineChannelName);
		channel.publish(message);

	}
	
	
}
