package com.mimedex.rylibrary.model.params;

/**
 * Change of the bound bank card; the same fields as a new binding.
 */
public class UpdateBindBankParams extends BindBankParams {
}
