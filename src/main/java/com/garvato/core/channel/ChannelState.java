package com.garvato.core.channel;

/**
 * Whether the user is in a channel.
 */
public enum ChannelState {
    No_Channel,
    In_Channel
}
