document.write('<img class="sitestyle-logo" src="${Prefix}upload/_SiteStyle/zqlogo.jpg"/>');
