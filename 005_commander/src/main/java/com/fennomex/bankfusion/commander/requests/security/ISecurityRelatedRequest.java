package com.fennomex.bankfusion.commander.requests.security;

import com.fennomex.bankfusion.commander.requests.ICommanderRequest;

/**
 * A request that changes users, groups, permissions or access policies.
 */
public interface ISecurityRelatedRequest extends ICommanderRequest {
}
